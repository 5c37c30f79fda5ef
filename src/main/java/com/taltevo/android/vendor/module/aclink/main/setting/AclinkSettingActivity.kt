/*
 * Runs the door-access settings screen: a shake-to-open switch with its chosen door, plus entries
 * to open-door records, temporary-auth records, face management, top keys and statistics. onCreate
 * calls observeKeys before initView; initView restores the saved shake config into mMacAddress and
 * the switch, while each observed key adds its doors to mDataList and resolves the name of the
 * saved door. Each switch change saves the config, passes it to ShakeController and uploads the
 * status through uploadShakeStatus. Choosing a door in ShakeDeviceChooseActivity returns through
 * onActivityResult under request code 1, and a privilege request decides whether the statistics
 * entry is shown.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest
import com.taltevo.aclink.rest.aclink.CommunityDoorAccessPrivilegeType
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.UpdateShakeOpenDoorRequest
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.common.viewmodel.AclinkModelViewModel
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeController
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.aclink_activity_access_control_main_setting.*

import org.apache.commons.collections4.CollectionUtils

class AclinkSettingActivity : BaseFragmentActivity() {

    /**
     * True from the start of an upload until its callback fires; uploadShakeStatus reads it to
     * cancel the earlier request before sending a new one.
     */
    private var isRequesting = false
    /**
     * Assigned only in uploadShakeStatus; cancel is reached only when isRequesting is true, which
     * means an earlier call has already assigned it.
     */
    private lateinit var request: UpdateShakeOpenDoorRequest
    /**
     * Gets the doors of every emitted key and is never cleared here, so a second emission appends
     * again; it is also serialized to JSON for the device chooser.
     */
    private val mDataList = ArrayList<DoorAuthLiteDTO>()
    private var mDoorName: String? = null
    /**
     * Hardware id of the door used for shaking, matched case-insensitively against each door's
     * hardwareId.
     */
    private var mMacAddress: String? = null
    private val mViewModel by viewModels<AclinkModelViewModel>()

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, AclinkSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_access_control_main_setting)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        // observeKeys runs first so the observer exists before initView reads mMacAddress; the
        // lookup inside it only matches once that address is set.
        observeKeys()
        initView()
    }

    private fun observeKeys() {
        mViewModel.getObservableModels(this, null).observe(this, Observer<AclinkKey> { key ->
            if (CollectionUtils.isNotEmpty(key.doorAuthLiteDTOs)) {
                mDataList.addAll(key.doorAuthLiteDTOs!!)
            }
            // The keys arrive after onStart, when initView has read the saved address: the saved
            // door's name is looked up here and kept for the switch to show.
            if (!TextUtils.isEmpty(mMacAddress)  && CollectionUtils.isNotEmpty(mDataList)) {
                for (item in mDataList) {
                    if (item == null) {
                        continue
                    }
                    // Skips doors without a hardwareId; the match ignores case, so "AA:BB" equals
                    // "aa:bb", and the first match wins through the break.
                    if (item.hardwareId.isNullOrEmpty() || !item.hardwareId.equals(mMacAddress, true)) {
                        continue
                    }
                    // A door with an empty name is shown by its address instead.
                    mDoorName = if (TextUtils.isEmpty(item.doorName)) mMacAddress else item.doorName
                    tv_device.text = mDoorName
                    break
                }
            }
        })
    }

    private fun initView() {
        // Every entry shares one debounced listener that dispatches on the view id.
        layout_setting_shake.setOnClickListener(mildClickListener)
        layout_shake_switch.setOnClickListener(mildClickListener)
        tv_open_door_records.setOnClickListener(mildClickListener)
        tv_temp_auth_records.setOnClickListener(mildClickListener)
        tv_statistics.setOnClickListener(mildClickListener)
        layout_top_key.setOnClickListener(mildClickListener)
        layout_setting_face.setOnClickListener(mildClickListener)

        switch_accesscontrol_shake.setOnCheckedChangeListener { _, isChecked ->
            val config = SharedPreferenceManager.saveShakeConfig(isChecked, mMacAddress)
            // The server gets 1 for on and 0 for off; with a null address the upload is skipped
            // but the config is still saved.
            uploadShakeStatus(if (isChecked) {
                1
            } else {
                0
            }, mMacAddress)
            ShakeController.getInstance().setShakeConfig(this, config)
            if (isChecked) {
                tv_device.text = mDoorName
                layout_setting_shake.visibility = View.VISIBLE
                tv_setting_shake_tips.visibility = View.VISIBLE
            } else {
                tv_device.setText(R.string.aclink_unset)
                layout_setting_shake.visibility = View.GONE
                tv_setting_shake_tips.visibility = View.GONE
            }
        }
        val config = SharedPreferenceManager.getShakeConfig()
        // With no saved config, mMacAddress stays null and the switch keeps its layout state.
        if (config != null) {
            val isShake = config.isShake
            mMacAddress = config.macAddress

            // The change listener is attached above, so setting the saved state here runs it: the
            // config is saved again, the shake status is uploaded for the stored address and
            // tv_device is set to mDoorName, which is still null until the keys arrive.
            switch_accesscontrol_shake.isChecked = isShake

        }

        //统计功能隐藏, 是否有权限查看
        val capability = CacheAccessControl.loadAccessCapability()
        // Without a cached capability no request is sent and tv_statistics keeps the visibility
        // set in the layout.
        if (null != capability) {
            val command = CheckAclinkPrivilegeCommand()
            command.appId = capability.appId
            command.organizationId = WorkbenchHelper.getOrgId()
            // ownerId and communityId both take the current community id, matching the COMMUNITY
            // owner type set below.
            command.ownerId = CommunityHelper.getCommunityId()
            command.communityId = CommunityHelper.getCommunityId()
            command.ownerType = DoorAccessOwnerType.COMMUNITY.code
            command.privilegeType = CommunityDoorAccessPrivilegeType.MOBILE.code
            val request = CheckAclinkPrivilegeRequest(this, command)
            request.restCallback = object : RestCallback {
                override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {
                }

                override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                    // Only a string response whose body is exactly "true" shows the entry; any
                    // other successful response leaves its visibility unchanged.
                    if (response is StringRestResponse && "true" == response.response) {
                        tv_statistics.visibility = View.VISIBLE
                    }
                    return false
                }

                override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                    // Any error hides the statistics entry, even if it was shown before.
                    tv_statistics.visibility = View.GONE
                    return true
                }
            }
            executeRequest(request.call())
        }
    }


    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                R.id.layout_setting_shake -> {
                    // Request code 1 is the value that onActivityResult checks, and the chooser
                    // gets the door list as JSON.
                    ShakeDeviceChooseActivity.actionActivityForResult(this@AclinkSettingActivity, GsonHelper.toJson(mDataList), 1)
                }
                R.id.layout_shake_switch -> {
                    // Flipping the switch from its row fires the same change listener, so the save
                    // and upload happen here too.
                    switch_accesscontrol_shake.isChecked = !switch_accesscontrol_shake.isChecked
                }
                R.id.layout_setting_face -> { // 面部管理
                    FaceActivity.actionActivity(this@AclinkSettingActivity, getString(R.string.aclink_settings_face_label))
                }
                R.id.layout_top_key -> {
                    TopKeyActivity.actionActivity(this@AclinkSettingActivity)
                }
                R.id.tv_open_door_records -> {
                    OpenDoorRecordActivity.actionActivity(this@AclinkSettingActivity)
                }
                R.id.tv_temp_auth_records -> {
                    TempAuthRecordActivity.actionActivity(this@AclinkSettingActivity, DoorAuthType.TEMPERATE.code)
                }
                R.id.tv_statistics -> {
                    AclinkStatisticsActivity.actionActivity(this@AclinkSettingActivity)
                }
            }
        }
    }

    private fun uploadShakeStatus(status: Byte, hardwareId: String?) {

        // Without a hardware id there is nothing to update, and isRequesting is left unchanged.
        if (Utils.isNullString(hardwareId)) {
            return
        }
        // Only the most recent status counts, so an update still in flight is cancelled before the
        // new one is built.
        if (isRequesting) {
            request.cancel()
        }
        isRequesting = true
        val command = UpdateShakeOpenDoorCommand()
        command.setShakeOpenDoor(status)
        command.setHardwareId(hardwareId)
        request = UpdateShakeOpenDoorRequest(this, command)
        request.setRestCallback(object : RestCallback {
            override fun onRestStateChanged(requestBase: RestRequestBase, restState: RestRequestBase.RestState) {
            }

            override fun onRestComplete(requestBase: RestRequestBase, restResponseBase: RestResponseBase): Boolean {
                // Both callbacks clear the flag, so the next toggle does not cancel a request that
                // has already finished.
                isRequesting = false
                return true
            }

            override fun onRestError(requestBase: RestRequestBase, errCode: Int, errDesc: String): Boolean {
                isRequesting = false
                return false
            }
        })
        executeRequest(request.call())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, so the previous door stays in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mDoorName = data?.getStringExtra("door_name")
            // Both values are overwritten even when an extra is missing, so mMacAddress may become
            // null. With shake on, the new choice is saved and uploaded at once.
            mMacAddress = data?.getStringExtra("door_mac")
            if (switch_accesscontrol_shake.isChecked) {
                ShakeController.getInstance().setShakeConfig(this, SharedPreferenceManager.saveShakeConfig(true, mMacAddress))
                uploadShakeStatus(1, mMacAddress)
            }
            // An empty name leaves the label as it was, though the address has already been
            // replaced.
            if (!Utils.isNullString(mDoorName)) {
                tv_device.text = mDoorName
            }
        }
    }
}
