/*
 * Changes a door password with two requests chained through UpdatePasswordViewModel. Submit sends
 * the current code for checking, and a non-null check result triggers updatePassword with the new
 * text. A non-null update response shows a toast, posts UpdateEvent on the default EventBus and
 * closes the screen. A null at either step hides the progress and shows a warning instead.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.UpdatePasswordViewModel
import org.greenrobot.eventbus.EventBus

/** Changes a door password: the current one is checked first, then the new one is set. */
class UpdatePasswordActivity : BaseFragmentActivity() {

    private val mViewModel: UpdatePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_update_password)
        setTitle(R.string.aclink_password_update)
        // Without the extra, the id is 0, and it is sent as is.
        val authId = intent.getLongExtra(EXTRA_AUTH_ID, 0)
        val password = findViewById<EditText>(R.id.et_password)

        mViewModel.result.observe(this) { checked ->
            if (checked != null) {
                // The new password is read when the check answers, not when submit was pressed, so
                // any edit made in between is what gets sent.
                mViewModel.updatePassword(authId, password.text.toString())
            } else {
                hideProgress()
                showWarningTopTip(R.string.aclink_password_check_failed)
            }
        }
        mViewModel.resp.observe(this) { response ->
            hideProgress()
            if (response != null) {
                ToastManager.showToastShort(this, R.string.aclink_password_updated)
                // The event is posted before finish, so subscribed lists reload.
                EventBus.getDefault().post(UpdateEvent())
                finish()
            } else {
                showWarningTopTip(R.string.load_data_error_2)
            }
        }
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            val current = findViewById<EditText>(R.id.et_check_code).text.toString()
            // If either field is empty, the tap does nothing and shows no message.
            if (current.isEmpty() || password.text.isEmpty()) return@setOnClickListener
            showProgress()
            mViewModel.checkCode(current, authId)
        }
    }

    companion object {
        const val EXTRA_AUTH_ID = "authId"

        @JvmStatic
        fun actionActivity(context: Context, authId: Long) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java).putExtra(EXTRA_AUTH_ID, authId))
        }
    }
}
