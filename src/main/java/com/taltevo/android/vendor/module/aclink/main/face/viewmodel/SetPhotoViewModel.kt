/*
 * Sends a facial recognition photo for the current community and exposes the reply as LiveData.
 * setPhoto builds a command, and putting it in _cmd makes the switchMap below get a new request
 * LiveData from FaceDataRepository, dropping the previous one. _status then reduces each reply to
 * a status byte.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository

class SetPhotoViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<SetFacialRecognitionPhotoCommand>()
    private val _result = _cmd.switchMap { FaceDataRepository.setFacialRecognitionPhoto(application, it) }

    fun setPhoto(imgUri: String?, imgUrl: String?) {
        val cmd = SetFacialRecognitionPhotoCommand()
        // Owner type and owner id keep the command's defaults when there is no current community
        // or no id. Empty image strings are skipped in the same way.
        CommunityHelper.getCurrent()?.type?.let { cmd.ownerType = it }
        CommunityHelper.getCommunityId()?.let { cmd.ownerId = it }
        if (!imgUri.isNullOrEmpty()) {
            cmd.imgUri = imgUri
        }
        if (!imgUrl.isNullOrEmpty()) {
            cmd.imgUrl = imgUrl
        }
        _cmd.value = cmd
    }

    fun getResult(): LiveData<Result<SetFacialRecognitionPhotoRestResponse>> {
        return _result
    }

    /**
     * Starts at 0 and changes only when the call succeeded and its response is a
     * SetFacialRecognitionPhotoResponse with a non-null status.
     */
    private val _status = _result.switchMap { result ->
        MutableLiveData<Byte>(0.toByte()).also {
            if (result.isSuccess) {
                result.getOrNull()?.run {
                    if (null != this && response is SetFacialRecognitionPhotoResponse && response.status != null) {
                        it.value = response.status
                    }
                }
            }
        }
    }

}
