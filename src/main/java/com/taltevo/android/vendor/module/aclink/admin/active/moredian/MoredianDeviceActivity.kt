/*
 * Shows one Moredian face device and its actions. The device arrives as JSON in the "json" extra
 * and is shown at once. It is then fetched again through DeviceViewModel, and each non-null answer
 * replaces the device field, so every action uses the latest id and hardwareId. Activating and
 * reading the dynamic password go through MoredianViewModel, which returns a new Resource LiveData
 * per call. Deletion goes through DeleteDeviceViewModel's result LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.ActiveIntroViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeleteDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.MoredianViewModel
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.StringRestResponse
import org.greenrobot.eventbus.EventBus

/**
 * One Moredian face device: its details, the activation guide, activating it, its dynamic
 * password, and deleting it.
 */
class MoredianDeviceActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, json: String) {
            val intent = Intent(context, MoredianDeviceActivity::class.java)
            intent.putExtra("json", json)
            context.startActivity(intent)
        }
    }

    private val deviceViewModel: DeviceViewModel by viewModels()
    private val deleteViewModel: DeleteDeviceViewModel by viewModels()
    private val introViewModel: ActiveIntroViewModel by viewModels()
    private val moredianViewModel: MoredianViewModel by viewModels()

    /**
     * Set from the extra in onCreate before anything reads it, then replaced by each non-null
     * refreshed copy.
     */
    private lateinit var device: DoorAccessDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_moredian_device)
        // Parsing the extra lets the header appear before the server answers.
        device = GsonHelper.fromJson(intent.getStringExtra("json"), DoorAccessDTO::class.java)
        show(device)

        // Null values are skipped, so a refresh with no device keeps showing the last copy.
        deviceViewModel.getDevice().observe(this) { it?.let { dto -> device = dto; show(dto) } }
        deviceViewModel.getDoorAccessById(device.id, device.hardwareId)

        // An empty or null URL hides the guide text; otherwise a tap opens the URL through
        // UrlHandler.
        introViewModel.getActiveIntroUrl().observe(this) { url ->
            val intro = findViewById<TextView>(R.id.tv_intro)
            intro.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            intro.setOnClickListener { UrlHandler.redirect(this, url) }
        }

        // Each tap builds the command from the current device. On success the device is fetched
        // again, and show hides this button once the refreshed status says activated. Loading
        // states are ignored.
        findViewById<View>(R.id.btn_active).setOnClickListener {
            val cmd = ThirdPartActivingCommand().apply {
                doorId = device.id
                hardwareId = device.hardwareId
            }
            moredianViewModel.thirdPartActiving(this, cmd).observe(this) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> deviceViewModel.getDoorAccessById(device.id, device.hardwareId)
                    Status.ERROR -> ToastManager.showToastShort(this, resource.message)
                    else -> {}
                }
            }
        }

        // The password is the string payload of a StringRestResponse. Any other payload type, or a
        // null string, shows an empty text.
        findViewById<View>(R.id.btn_dynamic_pwd).setOnClickListener {
            val cmd = ThirdPartCustomConfigCommand().apply { doorId = device.id }
            moredianViewModel.getDynamicPwd(this, cmd).observe(this) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> findViewById<TextView>(R.id.tv_dynamic_pwd).text =
                        (resource.data as? StringRestResponse)?.response ?: ""
                    Status.ERROR -> ToastManager.showToastShort(this, resource.message)
                    else -> {}
                }
            }
        }

        // A successful delete posts UpdateEvent on the default EventBus and then finishes. A
        // failed one only shows a toast and keeps the screen open.
        deleteViewModel.getResult().observe(this) { deleted ->
            if (deleted) {
                EventBus.getDefault().post(UpdateEvent())
                finish()
            } else {
                ToastManager.showToastShort(this, R.string.aclink_admin_delete_failed)
            }
        }
        findViewById<View>(R.id.btn_delete).setOnClickListener { deleteViewModel.delete(device.id) }
    }

    /**
     * Called for the parsed extra and for every refreshed copy, so the title, texts and button
     * always match the latest device.
     */
    private fun show(dto: DoorAccessDTO) {
        title = dto.name
        findViewById<TextView>(R.id.tv_name).text = dto.name
        findViewById<TextView>(R.id.tv_hardware_id).text = dto.hardwareId
        // status 1: activated
        val active = dto.status == 1.toByte()
        findViewById<TextView>(R.id.tv_status).setText(
            if (active) R.string.aclink_admin_status_active else R.string.aclink_admin_status_inactive
        )
        // Only a device that is not activated offers the activate button.
        findViewById<View>(R.id.btn_active).visibility = if (active) View.GONE else View.VISIBLE
    }
}
