/*
 * Shows one authorization from the JSON string given to actionActivityForResult, but reads each
 * field through the view model's LiveData values rather than parsing the JSON here. onCreate
 * attaches one observer per field to a TextView, then hands the extra to the view model last. The
 * cancel button shows only while the status equals DoorAuthStatus.VALID.code. Pressing it starts
 * the view model's cancel, and the response observer either closes the screen with RESULT_OK or
 * keeps it open with a warning.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordDetailViewModel

/**
 * One authorization the user gave (its DoorAuthDTO as JSON in the "data" extra). A valid one can
 * be cancelled; on success the screen finishes with RESULT_OK so the list reloads.
 */
class TempAuthRecordDetailActivity : BaseFragmentActivity() {

    companion object {
        private const val EXTRA_DATA = "data"

        /**
         * Callers must open this screen for a result, because a successful cancel is reported only
         * as RESULT_OK to requestCode.
         */
        @JvmStatic
        fun actionActivityForResult(activity: Activity, data: String, requestCode: Int) {
            val intent = Intent(activity, TempAuthRecordDetailActivity::class.java)
            intent.putExtra(EXTRA_DATA, data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val mViewModel: TempAuthRecordDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_temp_auth_record_detail)
        setTitle(R.string.aclink_settings_temp_auth_record)
        val cancel = findViewById<Button>(R.id.btn_cancel)

        // Any status other than the valid code, null included, shows the invalid text and hides
        // cancel, so an invalid record offers no cancel.
        mViewModel.authStatus.observe(this) { status ->
            val valid = status == DoorAuthStatus.VALID.code
            text(R.id.tv_status, getString(if (valid) R.string.aclink_valid else R.string.aclink_invalid))
            cancel.visibility = if (valid) View.VISIBLE else View.GONE
        }
        mViewModel.nickname.observe(this) { text(R.id.tv_nickname, it) }
        mViewModel.phone.observe(this) { text(R.id.tv_phone, getString(R.string.aclink_temp_auth_phone, it)) }
        mViewModel.doorName.observe(this) { text(R.id.tv_door_name, getString(R.string.aclink_temp_auth_door, it)) }
        mViewModel.authMethod.observe(this) { text(R.id.tv_auth_method, it) }
        mViewModel.count.observe(this) { text(R.id.tv_count, getString(R.string.aclink_temp_auth_count, it)) }
        mViewModel.startTime.observe(this) { text(R.id.tv_start_time, getString(R.string.aclink_temp_auth_start, it)) }
        mViewModel.endTime.observe(this) { text(R.id.tv_end_time, getString(R.string.aclink_temp_auth_end, it)) }
        mViewModel.desc.observe(this) { text(R.id.tv_desc, getString(R.string.aclink_temp_auth_desc, it)) }
        mViewModel.notice.observe(this) {
            text(R.id.tv_notice, getString(if (it) R.string.aclink_temp_auth_notice_on else R.string.aclink_temp_auth_notice_off))
        }
        // Progress was shown on click, so it is hidden on both outcomes; a false value leaves the
        // screen open so the user can press cancel again.
        mViewModel.response.observe(this) { cancelled ->
            hideProgress()
            if (cancelled) {
                setResult(RESULT_OK)
                finish()
            } else {
                showWarningTopTip(R.string.aclink_cancel_auth_failure)
            }
        }
        cancel.setOnClickListener {
            showProgress()
            mViewModel.cancel()
        }

        // A missing extra is skipped rather than passed as null, and setData is then never called.
        intent.getStringExtra(EXTRA_DATA)?.let { mViewModel.setData(it) }
    }

    private fun text(id: Int, value: CharSequence?) {
        findViewById<TextView>(id).text = value
    }
}
