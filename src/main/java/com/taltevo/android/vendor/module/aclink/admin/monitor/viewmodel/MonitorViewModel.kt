/*
 * Loads camera labels and switches exception warnings for one owner, which is either the workbench
 * organization or the current community, chosen once at construction from the owner type stored in
 * the "aclink" MMKV store. Setting a page anchor runs a label query, and setting a status runs a
 * warning switch. Each repository result becomes a new LiveData that starts at a default (an empty
 * list or an empty string), and only a successful result replaces that default.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import com.tencent.mmkv.MMKV

/**
 * 监控
 */
class MonitorViewModel(application: Application) : AndroidViewModel(application) {

    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    init {
        // The stored code defaults to the enterprise code. Any code other than enterprise or
        // community keeps the enterprise defaults from the field initializers.
        when (AclinkValueOwnerType.fromCode(MMKV.mmkvWithID("aclink").decodeInt(
                Constant.KEY_MONITOR_OWNER_TYPE, AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte())) {
            AclinkValueOwnerType.ENTERPRISE -> {
                mOwnerId = WorkbenchHelper.getOrgId()
                mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                mOwnerId = CommunityHelper.getCommunityId()
                mOwnerType = AclinkValueOwnerType.COMMUNITY.code
            }
            else -> {}
        }
    }

    private val _pageAnchor = MutableLiveData<Long?>()
    /**
     * This runs on every anchor value, including null, and reads the owner fields at that moment,
     * so the init block must already have set them.
     */
    private val _resource = Transformations.switchMap(_pageAnchor) {
        val cmd = ListCameraLabelCommand().apply {
            this.ownerId = mOwnerId
            this.ownerType = mOwnerType
            this.pageAnchor = it
        }
        MonitorDataRepository.listLabels(application, cmd)
    }
    /**
     * Each result gets its own fresh LiveData. A failed call leaves the empty list in place, so
     * observers see the same value for a failure as for an owner with no labels.
     */
    private val _labels = Transformations.switchMap(_resource, Function { result ->
        MutableLiveData<List<AclinkCameraLabelDTO>>(emptyList()).also {
            if (result.isSuccess) {
                val dtos = result.getOrNull()?.response?.dtos
                // If the response or its dtos are null, this also falls back to an empty list.
                it.value = dtos ?: emptyList()
            }
        }
    })
    val labels: LiveData<List<AclinkCameraLabelDTO>> get() = _labels

    /**
     * This uses setValue, so it must be called on the main thread. Each call reruns the label
     * query, even when the anchor has not changed.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        this._pageAnchor.value = pageAnchor
    }

    private val _status = MutableLiveData<Byte?>()
    /**
     * The status is passed to the repository unchanged, even when it is null.
     */
    private val _warningStatusResource = Transformations.switchMap(_status) {
        MonitorDataRepository.switchExceptionWarning(application, it)
    }
    /**
     * On failure, or when the response body is null, observers get an empty string.
     */
    private val _warningStatus = Transformations.switchMap(_warningStatusResource, Function {
        MutableLiveData<String>("").apply {
            if (it.isSuccess) {
                this.value = it.getOrNull()?.response ?: ""
            }
        }
    })
    val warningStatus: LiveData<String> get() = _warningStatus


    fun setStatus(status: Byte?) {
        this._status.value = status
    }
}
