/*
 * Shows one door password passed in as DoorAuthDTO JSON, and lets the user get a new code or open
 * UpdatePasswordActivity. The DTO seeds PasswordDetailViewModel, then the authId is set, and from
 * there the screen only renders what the view model's LiveData emit: names, the temp-auth flag,
 * the new and old codes, and the code status. Refreshing the code shows a progress that the result
 * observer hides. A non-null updateResult writes the new code and sets the same authId again.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordDetailViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** One door password: door, owner, code and its status; a new random code, or a chosen one. */
class PasswordDetailActivity : BaseFragmentActivity() {

    private val mViewModel: PasswordDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_password_detail)
        setTitle(R.string.aclink_title_password)
        val dto = GsonHelper.fromJson(intent.getStringExtra(EXTRA_DOOR_AUTH), DoorAuthDTO::class.java)
        // A missing or unparsable extra, or a DTO without an id, closes the screen before any
        // observer is set.
        if (dto?.id == null) {
            finish()
            return
        }
        // authId is captured once and reused by both buttons and the update observer.
        val authId: Long = dto.id
        mViewModel.setDoorAuthDTO(dto)
        mViewModel.setAuthId(authId)

        val code = findViewById<TextView>(R.id.tv_code)
        mViewModel.doorName.observe(this) { findViewById<TextView>(R.id.tv_door_name).text = it }
        mViewModel.ownerName.observe(this) { findViewById<TextView>(R.id.tv_owner_name).text = it }
        mViewModel.isTempAuth.observe(this) {
            findViewById<View>(R.id.tv_temp_auth).visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.newCode.observe(this) { code.text = it }
        mViewModel.oldCode.observe(this) {
            // An empty old code blanks the line instead of formatting the template with an empty
            // value.
            findViewById<TextView>(R.id.tv_old_code).text = if (it.isEmpty()) "" else getString(R.string.aclink_password_old_code, it)
        }
        // The pair is (valid, syncing) and syncing wins, so (true, true) shows syncing, (true,
        // false) shows valid and (false, false) shows invalid.
        mViewModel.isAuditSuccess.observe(this) { (valid, syncing) ->
            findViewById<TextView>(R.id.tv_code_status).setText(
                when {
                    syncing -> R.string.aclink_password_code_syncing
                    valid -> R.string.aclink_password_code_valid
                    else -> R.string.aclink_password_code_invalid
                }
            )
        }
        mViewModel.result.observe(this) { result ->
            hideProgress()
            // Every result hides the progress; a failure without a message falls back to the
            // generic load error text.
            result.onFailure { showWarningTopTip(it.message ?: getString(R.string.load_data_error_2)) }
        }
        mViewModel.updateResult.observe(this) { response ->
            if (response != null) {
                code.text = response.code
                // The key's code status changed with it.
                mViewModel.setAuthId(authId)
            }
        }
        // The progress shown here is hidden only by the result observer.
        findViewById<View>(R.id.btn_refresh_code).setOnClickListener {
            showProgress()
            mViewModel.refresh(true, authId)
        }
        findViewById<View>(R.id.btn_update_password).setOnClickListener {
            // Only the authId is handed to the change screen.
            UpdatePasswordActivity.actionActivity(this, authId)
        }
    }

    companion object {
        const val EXTRA_DOOR_AUTH = "doorAuth"

        @JvmStatic
        fun actionActivity(context: Context, doorAuth: DoorAuthDTO, position: Int) {
            context.startActivity(
                Intent(context, PasswordDetailActivity::class.java)
                    .putExtra(EXTRA_DOOR_AUTH, GsonHelper.toJson(doorAuth))
                    .putExtra(Constant.EXTRA_POSITION, position)
            )
        }
    }
}
