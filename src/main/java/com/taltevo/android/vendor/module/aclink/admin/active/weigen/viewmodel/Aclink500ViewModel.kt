/*
 * Runs the activation, check and notice-URL requests for an access-control device as chains of
 * LiveData. Each public trigger method sets a private MutableLiveData, a switchMap hands that
 * value to Aclink500DataRepository, and a second switchMap reduces the repository result to a
 * plain value the UI observes: a Boolean, a DoorAccessDTO? or a String. The owner id and type put
 * into activation commands are chosen once, in init, from the "aclink" MMKV store. Checks reuse
 * one cached command, so getSn and getDoorNo return the values from the last checkWeigen call.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.tencent.mmkv.MMKV

class Aclink500ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Kept as is when the stored owner type is neither COMMUNITY nor ENTERPRISE, because the else
     * branch in init changes nothing.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()//所属id
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code//拥有者类型

    init {
        val aclinkKV = MMKV.mmkvWithID("aclink")
        // Stored as an Int and narrowed to a Byte; a missing key falls back to the ENTERPRISE
        // code.
        val ownerTypeCode =
            aclinkKV.decodeInt(
                Constant.KEY_AC_OWNER_TYPE,
                AclinkValueOwnerType.ENTERPRISE.code.toInt()
            ).toByte()
        val ownerType = AclinkValueOwnerType.fromCode(ownerTypeCode)
        when (ownerType) {
            AclinkValueOwnerType.COMMUNITY -> {
                mOwnerId = CommunityHelper.getCommunityId()
                mOwnerType = AclinkValueOwnerType.COMMUNITY.code
            }
            AclinkValueOwnerType.ENTERPRISE -> {
                mOwnerId = WorkbenchHelper.getOrgId()
                mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            else -> {

            }
        }
    }

    private val _cmd = MutableLiveData<DoorAccessActivingV2Command>()
    /**
     * Every new command set on _cmd starts a new repository call.
     */
    val resp = _cmd.switchMap {
        Aclink500DataRepository.activeWeigen(application, it)
    }
    /**
     * True only for a successful result whose response equals "success"; a failed result or any
     * other response gives false.
     */
    val result = resp.switchMap {
        val data = MutableLiveData(false)
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response == "success"
        }
        return@switchMap data
    }

    private val _checkCmd = MutableLiveData<BaseWeigenCommand>()
    private val cmd = BaseWeigenCommand()          //缓存参数
    val checkResponse = _checkCmd.switchMap {
        Aclink500DataRepository.checkWeigen(application, it)
    }
    /**
     * Takes the first door of the response, or null when the call failed or the doors list is null
     * or empty.
     */
    val checkResult = checkResponse.switchMap {
        val data = MutableLiveData<DoorAccessDTO?>(null)
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response?.doors?.getOrNull(0)
        }
        data
    }

    private val _getStaticUrl = MutableLiveData<Boolean>()
    private val _urlResp = _getStaticUrl.switchMap {
        Aclink500DataRepository.staticUrlWeigen(application)
    }
    /**
     * Failed calls and a missing activeNoticeUrl both give an empty string.
     */
    val staticUrl = _urlResp.switchMap {
        val data = MutableLiveData("")
        if (it.isSuccess) {
            data.value = it.getOrNull()?.response?.activeNoticeUrl ?: ""
        }
        data
    }

    fun activeWeigen(
        hardwareId: String,
        name: String,
        description: String?,
        address: String?,
        buildingId: Long?,
        floorNum: String?,
        addressId: Long?,
        doorNo: Byte,
        enterStatus: Byte?
    ) {
        val command = DoorAccessActivingV2Command()
        with(command) {
            this.hardwareId = hardwareId
            this.ownerType = mOwnerType
            this.ownerId = mOwnerId
            this.name = name
            this.displayName = name
            // Null or blank optional inputs are skipped, so those fields keep the command's own
            // defaults.
            if (!description.isNullOrBlank()) {
                this.description = description
            }
            if (!address.isNullOrBlank()) {
                this.address = address
            }
            if (null != buildingId) {
                this.builidngId = buildingId
            }
            if (!floorNum.isNullOrBlank()) {
                this.floorNum = floorNum
            }
            if (null != addressId) {
                this.addressId = addressId
            }
            this.namespaceId = TaltevoApp.getBaseConfig().namespace
            // The creator is the user cached for this application.
            this.creatorUid = UserCacheSupport.get(getApplication()).id
            this.doorNo = doorNo
            if (enterStatus != null) {
                this.enterStatus = enterStatus
            }
        }
        _cmd.value = command
    }

    /**
     * Returns 0 until checkWeigen has set an sn.
     */
    fun getSn(): Int = cmd.sn ?: 0

    /**
     * Returns 1 until checkWeigen has set a door number.
     */
    fun getDoorNo(): Byte = cmd.doorNo ?: 1

    /**
     * @param sn 设备sn
     * @param doorNo 门禁通道
     */
    fun checkWeigen(sn: Int, doorNo: Byte) {
        // The same cached instance is changed and set again; LiveData dispatches every setValue,
        // so a repeated check still runs a new request.
        cmd.sn = sn
        cmd.doorNo = doorNo
        _checkCmd.value = cmd
    }

    fun getStaticUrl(forceGet: Boolean = false) {
        // Setting any value, true or false, starts a new fetch.
        _getStaticUrl.value = forceGet
    }

}
