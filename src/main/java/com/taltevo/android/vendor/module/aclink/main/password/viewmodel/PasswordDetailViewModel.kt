/*
 * Holds the state of a door-password detail screen as chains of LiveData. Setting an auth id
 * starts a repository key-info lookup, whose response feeds userKeyInfo and isAuditSuccess. A
 * separately set DoorAuthDTO feeds the display fields, and refresh starts a code update whose
 * response feeds updateResult. Failed results become null rather than errors, and the switchMap
 * stages only run while something observes them.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CodeStatusEnum
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import timber.log.Timber

class PasswordDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * List position from the saved state, 0 when absent.
     */
    val position: Int = savedStateHandle.get(Constant.EXTRA_POSITION) ?: 0

    init {
        Timber.i(position.toString())
    }

    private val _authId: MutableLiveData<Long> = MutableLiveData()
    val authId: MutableLiveData<Long>
        get() = _authId

    val resource: LiveData<Result<GetUserKeyInfoRestResponse>> =
        authId.switchMap {
            PasswordDataRepository.getUserKeyInfo(application, it)
        }

    val userKeyInfo =
        resource.switchMap {
            // A fresh LiveData is built per result, and a failed result leaves it null, so
            // observers see the info cleared.
            return@switchMap MutableLiveData<GetUserKeyInfoResponse?>(null).apply {
                if (it.isSuccess) {
                    value = it.getOrNull()?.response
                }
            }
        }

    private val _doorAuthDTO: MutableLiveData<DoorAuthDTO?> = MutableLiveData()

    /**
     * Reads the cached value only, which stays null unless userKeyInfo is observed and a
     * successful response has arrived.
     */
    fun getUserKeyInfoValue() = userKeyInfo.value

    val doorName =
        _doorAuthDTO.map {
            it?.doorName ?: ""
        }

    val ownerName =
        _doorAuthDTO.map {
            it?.ownerName ?: ""
        }

    val isTempAuth =
        _doorAuthDTO.map {
            // Any non-null auth type other than FOREVER counts as temporary, the same rule the
            // list adapter uses for its tag.
            it?.authType != null && it.authType != DoorAuthType.FOREVER.code
        }

    val newCode =
        _doorAuthDTO.map {
            it?.newCode ?: ""
        }

    val oldCode =
        _doorAuthDTO.map {
            it?.oldCode ?: ""
        }

    val isAuditSuccess =
        userKeyInfo.map {
            // The first flag is whether the code info status equals VALID, and the second whether
            // codeStatus equals SYNCING; missing code info gives (false, false).
            Pair(
                (it?.codeInfo?.status != null && it.codeInfo?.status == CodeStatusEnum.VALID.code),
                (it?.codeInfo?.codeStatus != null && it.codeInfo?.codeStatus == CodeStatusEnum.SYNCING.code)
            )
        }

    fun setAuthId(authId: Long) {
        _authId.value = authId
    }

    fun setDoorAuthDTO(doorAuthDTO: DoorAuthDTO) {
        _doorAuthDTO.value = doorAuthDTO
    }

    private val yunDingUpdateTrigger = MutableLiveData<Pair<Boolean, Long>>() // forceRefresh, authId
    val result: LiveData<Result<YundingUpdateCodeRestResponse>> =
        yunDingUpdateTrigger.switchMap {
            val command =
                YunDingUpdateCodeCommand().apply {
                    // Takes the auth id from the trigger's pair, or 0 when the trigger has no
                    // value.
                    authId = yunDingUpdateTrigger.value?.second ?: 0
                }
            PasswordDataRepository.yunDingUpdateCode(application, command)
        }

    val updateResult =
        result.switchMap {
            // Same null-on-failure shape as userKeyInfo.
            return@switchMap MutableLiveData<YunDingUpdateCodeResponse?>(null)
                .apply {
                    if (it.isSuccess) {
                        value = it.getOrNull()?.response
                    }
                }
        }

    /**
     * Each call sets a new pair, so every call starts another update request through result.
     */
    fun refresh(forceRefresh: Boolean = false, authId: Long) {
        yunDingUpdateTrigger.value = Pair(forceRefresh, authId)
    }
}
