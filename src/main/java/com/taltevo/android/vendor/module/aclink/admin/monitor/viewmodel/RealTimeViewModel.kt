/*
 * Serves the real-time camera video list and a monitor privilege check. setParameters fills one
 * reused ListCurrentVideoCommand and posts it; the keyword, the raw video result and the video
 * list are all derived from that command. setPrivilege works the same way with a reused
 * CheckAclinkPrivilegeCommand, and its outcome is turned into a pair of a privilege flag and an
 * error message. Each derived LiveData only updates while something observes it.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository
import kotlin.Result
import timber.log.Timber

class RealTimeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The same instance is posted on every call, so later calls also change the object that
     * observers received earlier.
     */
    private val cmd = ListCurrentVideoCommand()
    private val _cmd = MutableLiveData<ListCurrentVideoCommand>()

    /**
     * This emits keyWord exactly as set, which can be null because setParameters takes a String?.
     */
    private val _keyword = Transformations.map(_cmd) {
        it.keyWord
    }


    private val _result = Transformations.switchMap(_cmd) {
        // All four filter fields are passed on every call, so a null clears that filter for the
        // request.
        MonitorDataRepository.listCurrentVideo(getApplication(), it.keyWord, it.cameraId, it.status, it.labelId)
    }
    /**
     * Each result gets a new LiveData that starts empty. A failure or a null video list leaves it
     * empty.
     */
    private val _videos = Transformations.switchMap(_result, Function { result ->
        MutableLiveData<List<AclinkCameraVideoDTO>>(emptyList()).also {
            if (result.isSuccess) {
                val videos = result.getOrNull()?.response?.videos
                it.value = videos ?: emptyList()
            }
        }
    })


    /**
     * All four fields are overwritten on every call, so no filter carries over from the previous
     * call.
     */
    fun setParameters(keyword: String?, cameraId: Long?, status: Byte?, labelId: Long?) {
        cmd.keyWord = keyword
        cmd.cameraId = cameraId
        cmd.status = status
        cmd.labelId = labelId
        _cmd.value = cmd
    }

    val keyword: LiveData<String> get() = _keyword
    val result: LiveData<Result<ListCurrentVideoRestResponse>> get() = _result
    val videos: LiveData<List<AclinkCameraVideoDTO>> get() = _videos


    private val _checkCommand = MutableLiveData<CheckAclinkPrivilegeCommand>()
    private val checkCommand = CheckAclinkPrivilegeCommand()

    /**
     * The same command object is mutated and reposted, so every call triggers a new privilege
     * check.
     */
    fun setPrivilege(appId: Long, privilegeType: String) {
        checkCommand.appId = appId
        checkCommand.privilegeType = privilegeType
        _checkCommand.value = checkCommand
    }

    private val _privilegeResult = Transformations.switchMap(_checkCommand) {
        MonitorDataRepository.checkMonitorPrivilege(getApplication(), it.appId, it.privilegeType)
    }
    /**
     * Starts at (false, ""). On success, a null body or null flag counts as false. On failure,
     * only an HttpException sets its message, as (false, message); any other exception is only
     * logged and the default stays.
     */
    private val _monitorPrivilege = Transformations.switchMap(_privilegeResult, Function { result ->
        MutableLiveData<Pair<Boolean, String>>(Pair(false, "")).also {
            if (result.isSuccess) {
                val response = result.getOrNull()
                val isPrivilege = response?.response
                it.value = Pair(isPrivilege == true, "")
            } else {
                result.exceptionOrNull().also { ex ->
                    Timber.i("%s, %s", ex?.message, ex?.cause?.message)
                    if (ex is HttpException) {
                        it.value = Pair(false, ex.message ?: "")
                    }
                }
            }
        }
    })

    /**
     * The raw Result is exposed as well, for callers that need the full response or the exception.
     */
    val privilegeResult: LiveData<Result<CheckMonitorPrivilegeRestResponse>> get() = _privilegeResult
    val monitorPrivilege: LiveData<Pair<Boolean, String>> get() = _monitorPrivilege
}
