/*
 * Shows one Weigen door parsed from the "json" extra and fetches its QR codes on request. Config
 * reads the hardware id as the controller sn and asks Aclink500ConfigViewModel for the door's
 * groups. Their QR codes are listed one per line. Reset asks Aclink500ResetViewModel for a new
 * reset code. Each view model reports failures through its own Result LiveData, and a failure
 * shows as a toast.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ResetViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * One door of an Aclink 500 (Weigen) controller: the QR codes that configure it, and a new reset
 * QR code. The controller's sn is the door's hardware id.
 */
class WeigenDeviceActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, json: String) {
            val intent = Intent(context, WeigenDeviceActivity::class.java)
            intent.putExtra("json", json)
            context.startActivity(intent)
        }
    }

    private val configViewModel: Aclink500ConfigViewModel by viewModels()
    private val resetViewModel: Aclink500ResetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_weigen_device)
        val device = GsonHelper.fromJson(intent.getStringExtra("json"), DoorAccessDTO::class.java)
        title = device.name
        findViewById<TextView>(R.id.tv_name).text = device.name
        findViewById<TextView>(R.id.tv_hardware_id).text = device.hardwareId

        findViewById<View>(R.id.btn_config).setOnClickListener {
            // A missing hardware id, or one that is not an Int, makes the tap do nothing. A
            // missing door number means door 1.
            val sn = device.hardwareId?.toIntOrNull() ?: return@setOnClickListener
            configViewModel.configWeigen(sn, device.doorNo ?: 1)
        }
        configViewModel.result.observe(this) { result ->
            result.exceptionOrNull()?.let { ToastManager.showToastShort(this, it.message) }
        }
        // A group without a QR code leaves an empty line, so line n still matches group n; for
        // example two groups with codes "A" and null show "A" and then a blank line.
        configViewModel.groups.observe(this) { groups ->
            findViewById<TextView>(R.id.tv_groups).text = groups.joinToString("\n") { it.qrCode ?: "" }
        }

        findViewById<View>(R.id.btn_reset).setOnClickListener { resetViewModel.reset(true) }
        resetViewModel.response.observe(this) { result ->
            result.exceptionOrNull()?.let { ToastManager.showToastShort(this, it.message) }
        }
        // Each new reset code replaces the previous text.
        resetViewModel.resetQRCode.observe(this) { findViewById<TextView>(R.id.tv_reset_code).text = it }
    }
}
