/*
 * Runs a paged query of the user's facial recognition keys and the re-sync of photos whose sync
 * failed. setCommand builds a list command, and putting it in _cmd makes FaceDataRepository run
 * the query. The reply feeds getResult and, through _nextPageAnchor, the anchor for the next page.
 * setSyncPhotoId likewise starts a status query for one photo, which _syncOperate reduces to a
 * Boolean. The two methods that take a Context skip these chains and return the repository's
 * LiveData directly.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.rest.RestResponseBase

class SyncViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<ListFacialRecognitionKeyByUserCommand>()
    private val _result =
        _cmd.switchMap { FaceDataRepository.listFacialRecognitionKeyByUser(application, it) }

    private val _syncPhotoId = MutableLiveData<Long>()
    private val _syncResource = _syncPhotoId.switchMap { photoId ->
        val cmd = SyncFailedFacialAuthCommand()
        cmd.photoId = photoId
        FaceDataRepository.getSyncFailedFacialAuthStatus(application, cmd)
    }

    /**
     * Emits null both when the query failed and when the reply carries no anchor, so observers
     * cannot tell those two cases apart.
     */
    private val _nextPageAnchor = _result.switchMap { result ->
        val data: MutableLiveData<Long?> = MutableLiveData(null)
        if (result.isSuccess) {
            data.value = result.getOrNull()?.response?.nextPageAnchor

        }
        data
    }
    /**
     * Starts as false and becomes true only when the status call succeeds and
     * PhotoSyncOperateCode.fromCode maps the response to SUCCESS. Any other code, or a failed
     * call, leaves it false.
     */
    private val _syncOperate = _syncResource.switchMap { result ->
        MutableLiveData<Boolean?>(false).also {
            if (result.isSuccess) {
                val res = result.getOrNull()
                res?.run {
                    val statusCode = PhotoSyncOperateCode.fromCode(this.response)
                    when (statusCode) {
                        PhotoSyncOperateCode.SUCCESS -> {
                            it.value = true
                        }
                        else -> {
                            it.value = false
                        }
                    }

                }
            }
        }
    }

    fun setCommand(
        photoId: Long,
        syncStatus: Byte?,
        pageAnchor: Long?,
    ) {
        val cmd = ListFacialRecognitionKeyByUserCommand()
        // A photoId of 0 leaves the filter unset, as do a null syncStatus and a null pageAnchor. A
        // null pageAnchor also makes isFirstPage return true for this request.
        if (photoId != 0L) {
            cmd.photoId = photoId
        }
        if (syncStatus != null) {
            cmd.syncStatus = syncStatus
        }
        if (pageAnchor != null) {
            cmd.pageAnchor = pageAnchor
        }
        _cmd.value = cmd
    }

    fun getResult(): LiveData<Result<ListFacialRecognitionKeyByUserRestResponse>> {
        return _result
    }

    fun getNextPageAnchor(): LiveData<Long?> {
        return _nextPageAnchor
    }

    fun isFirstPage(): Boolean {
        // Also true before any command is set, since _cmd.value is then null.
        return _cmd.value?.pageAnchor == null
    }

    /**
     * 人脸同步
     * @param context 上下文
     * @param cmd 同步失败的人脸授权
     * @return 网络同步请求状态
     */
    fun syncFailedFacialAuth(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ): MutableLiveData<Result<RestResponseBase?>> {
        return FaceDataRepository.syncFailedFacialAuth(context, cmd)
    }

    fun setSyncPhotoId(id: Long) {
        _syncPhotoId.value = id
    }

    fun getSyncOperate(): LiveData<Boolean?> {
        return this._syncOperate
    }

    fun getSyncFailedFacialAuthStatus(
        context: Context,
        cmd: SyncFailedFacialAuthCommand
    ): MutableLiveData<Result<ByteRestResponse>> {
        return FaceDataRepository.getSyncFailedFacialAuthStatus(context, cmd)
    }

}
