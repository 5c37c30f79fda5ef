/*
 * Reads the door id, the door name and the header background from the intent. On submit it checks
 * that name and phone are filled, calls createDoorVisitor and shows the authorization in the
 * answer. The submit button stays in its submitting state until the answer arrives and then
 * returns to normal. An answer without a response shows a warning instead of a result.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R

/**
 * Authorizes a visitor (name and phone) to open one door for a while, and shows the
 * authorization the server made.
 */
class TempAuthorizeActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_temp_authorize)
        setTitle(R.string.aclink_temp_auth)
        // 0 when the intent carries no door id.
        val doorId = intent.getLongExtra(Constant.EXTRA_DOOR_ID, 0L)
        val doorName = intent.getStringExtra(Constant.EXTRA_DOORNAME) ?: ""
        findViewById<TextView>(R.id.tv_door_name).apply {
            text = doorName
            // Background from the caller, else the dark gradient.
            setBackgroundResource(intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.aclink_shape_bg_gradient_dark))
        }
        val button = findViewById<SubmitMaterialButton>(R.id.btn_submit)
        button.setOnClickListener {
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            // Both fields are checked after trimming, so spaces alone count as empty.
            if (name.isEmpty() || phone.isEmpty()) {
                showWarningTopTip(R.string.aclink_temp_auth_input_hint)
                return@setOnClickListener
            }
            button.updateState(SubmitMaterialButton.STATE_SUBMITTING)
            KeyDataRepository.createDoorVisitor(this, doorId, name, phone).observe(this, Observer { result ->
                button.updateState(SubmitMaterialButton.STATE_NORMAL)
                // A success that carries no response is handled like a failure; the warning
                // message may then be null.
                val auth = result.getOrNull()?.response
                if (auth == null) {
                    showWarningTopTip(result.exceptionOrNull()?.message)
                    return@Observer
                }
                // The door name falls back to the one from the intent; a missing end time formats
                // as epoch 0 in the device's time zone.
                findViewById<TextView>(R.id.tv_result).text = getString(R.string.aclink_temp_auth_result, auth.nickname, auth.phone,
                    auth.doorName ?: doorName, DateFormat.format("yyyy-MM-dd HH:mm", auth.validEndMs ?: 0L))
            })
        }
    }

    companion object {
        private const val EXTRA_BACKGROUND = "background"

        /**
         * resourceId is the drawable used as the door name header's background.
         */
        fun actionActivity(context: Context, hardwareId: String, doorId: Long, doorName: String, resourceId: Int) {
            context.startActivity(Intent(context, TempAuthorizeActivity::class.java)
                .putExtra(Constant.EXTRA_DOORMAC, hardwareId)
                .putExtra(Constant.EXTRA_DOOR_ID, doorId)
                .putExtra(Constant.EXTRA_DOORNAME, doorName)
                .putExtra(EXTRA_BACKGROUND, resourceId))
        }
    }
}
