/*
 * Runs paged, searchable door-access queries for the current owner. The owner (enterprise or
 * community) and its id are fixed once in init. setCommand builds a query command and stores it in
 * _cmd. Through switchMap, _cmd triggers a repository search whose Result is exposed raw by
 * getResult and as a door list by getDevices. Mapping that list also records the next page anchor,
 * so getNextPageAnchor is only current while getDevices is observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.tencent.mmkv.MMKV

class DevicesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Defaults to the enterprise owner with the workbench org id; init keeps these when the stored
     * type is not recognised.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    init {
        var ownerType: AclinkValueOwnerType?
        MMKV.mmkvWithID("aclink").run {
            ownerType = AclinkValueOwnerType.fromCode(
                this.decodeInt(
                    Constant.KEY_AC_OWNER_TYPE,
                    AclinkValueOwnerType.ENTERPRISE.code.toInt()
                ).toByte()
            )
        }

        when (ownerType) {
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

    /**
     * Holds the anchor passed to the most recent setCommand; null means the first page was
     * requested.
     */
    private val _pageAnchor = MutableLiveData<Long?>()
    private val _cmd = MutableLiveData<QueryDoorAccessAdminCommand>()
    private val _result = Transformations.switchMap(_cmd) { cmd ->
        MoredianDataRepository.searchDoorAccess(
            application,
            cmd
        )
    }
    private val _nextPageAnchor = MutableLiveData<Long?>()
    /**
     * Maps each search result to its door list, starting from an empty list so a failed search
     * shows no doors. A null doors field also becomes empty.
     */
    private val _devices = Transformations.switchMap(_result) { result ->
        MutableLiveData<List<DoorAccessDTO>>(emptyList()).apply {
            if (result.isSuccess) {
                val response = result.getOrNull()
                this.value = response?.response?.doors ?: emptyList()
                // Written as a side effect only on success, so a failed page leaves the previous
                // next anchor in place.
                _nextPageAnchor.value = response?.response?.nextPageAnchor
            }
        }
    }

    /**
     * Example: setCommand(null, t, "") requests the first 15 doors with no search filter. Passing
     * the value from getNextPageAnchor then requests the following page, and isLoadMore reports
     * true.
     */
    fun setCommand(pageAnchor: Long?, doorType: Byte, keyword: String) {
        _pageAnchor.value = pageAnchor

        QueryDoorAccessAdminCommand().apply {
            this.pageAnchor = pageAnchor
            this.doorType = doorType
            // A null or empty keyword leaves search unset, so getKeyword then returns "".
            if (Utils.isNullString(keyword).not()) {
                this.search = keyword
            }
            this.ownerId = mOwnerId
            this.ownerType = mOwnerType
            this.pageSize = 15
        }.let {
            _cmd.value = it
        }
    }

    /**
     * Exposes the unmapped Result so callers can detect failures, which getDevices hides behind an
     * empty list.
     */
    fun getResult(): LiveData<Result<GetDoorAccessByHardwareIdRestResponse>> {
        return _result
    }

    fun getDevices(): LiveData<List<DoorAccessDTO>> {
        return _devices
    }

    fun getKeyword(): String {
        // Reads the keyword back from the last command sent, so a caller loading more pages can
        // reuse the same search.
        return _cmd.value?.search ?: ""
    }

    /**
     * Lets the caller decide whether to append the new list to the current one or to replace it.
     */
    fun isLoadMore(): Boolean {
        return _pageAnchor.value != null
    }

    /**
     * Null before any successful load, or when the last successful response carried no anchor.
     */
    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }
}
