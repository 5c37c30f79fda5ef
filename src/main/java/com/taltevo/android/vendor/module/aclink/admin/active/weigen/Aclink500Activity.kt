/*
 * Drives the Weigen (Aclink 500) flow through Aclink500ViewModel. Check reads the sn and door
 * number. Then a failed check shows its message, a found door shows as activated and opens
 * WeigenDeviceActivity on tap, and no door reveals the activation form. Activating uses the sn and
 * door number the view model holds from the last check, and a success checks again so the view can
 * turn to activated. The notice link comes from the static URL, which is requested once at start.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Aclink 500 (Weigen) controllers: look up a door by the controller's sn and door number, activate
 * it when it is not yet, open an activated one, and list them all.
 */
class Aclink500Activity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, Aclink500Activity::class.java))
        }
    }

    private val viewModel: Aclink500ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_500)

        val checkResult = findViewById<TextView>(R.id.tv_check_result)
        val activeLayout = findViewById<View>(R.id.layout_active)

        findViewById<View>(R.id.btn_devices).setOnClickListener {
            DevicesActivity.actionActivity(this, DoorAccessType.WEIGEN.code)
        }
        findViewById<View>(R.id.btn_check).setOnClickListener {
            // The sn must parse as an Int after trimming; empty or non-numeric text stops with a
            // prompt and sends nothing.
            val sn = findViewById<EditText>(R.id.et_sn).text.toString().trim().toIntOrNull()
            if (sn == null) {
                ToastManager.showToastShort(this, R.string.aclink_admin_500_sn)
                return@setOnClickListener
            }
            // A missing door number, a non-numeric one, or one outside the Byte range falls back
            // to door 1; for example "300" gives null from toByteOrNull and so becomes 1.
            val doorNo = findViewById<EditText>(R.id.et_door_no).text.toString().trim().toByteOrNull() ?: 1
            viewModel.checkWeigen(sn, doorNo)
        }
        // Only failures act here: the form hides and the message replaces the check text, with a
        // generic text when there is no message.
        viewModel.checkResponse.observe(this) { result ->
            result.exceptionOrNull()?.let {
                activeLayout.visibility = View.GONE
                checkResult.text = it.message ?: getString(R.string.load_data_error_2)
            }
        }
        // A door value is ignored unless the last check response succeeded, so a failed check
        // keeps its error text.
        viewModel.checkResult.observe(this) { door ->
            if (viewModel.checkResponse.value?.isSuccess != true) return@observe
            if (door != null) {
                activeLayout.visibility = View.GONE
                checkResult.text = getString(R.string.aclink_admin_500_activated, door.name)
                // The door is passed as JSON, the form WeigenDeviceActivity parses from its "json"
                // extra.
                checkResult.setOnClickListener { WeigenDeviceActivity.actionActivity(this, GsonHelper.toJson(door)) }
            } else {
                activeLayout.visibility = View.VISIBLE
                checkResult.setText(R.string.aclink_admin_500_not_activated)
                // Cleared so the text no longer opens a door from an earlier check.
                checkResult.setOnClickListener(null)
            }
        }

        findViewById<View>(R.id.btn_active).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            if (name.isEmpty()) {
                ToastManager.showToastShort(this, R.string.aclink_admin_500_name)
                return@setOnClickListener
            }
            // Only the name and the door number are filled; the sn is sent as text and every other
            // field as null. Both the sn and the door number come from the view model's last
            // check, not from the input fields.
            viewModel.activeWeigen(viewModel.getSn().toString(), name, null, null, null, null, null, viewModel.getDoorNo(), null)
        }
        // After a success the same sn and door are checked again, so the view shows the door as
        // activated once the server finds it.
        viewModel.result.observe(this) { success ->
            if (success) {
                ToastManager.showToastShort(this, R.string.aclink_admin_active_success)
                viewModel.checkWeigen(viewModel.getSn(), viewModel.getDoorNo())
            } else {
                ToastManager.showToastShort(this, R.string.aclink_admin_active_failed)
            }
        }

        // An empty or null URL hides the notice; otherwise a tap opens it through UrlHandler.
        viewModel.staticUrl.observe(this) { url ->
            val notice = findViewById<TextView>(R.id.tv_notice)
            notice.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            notice.setOnClickListener { UrlHandler.redirect(this, url) }
        }
        viewModel.getStaticUrl()
    }
}
