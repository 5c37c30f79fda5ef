package com.taltevo.android.vendor.module.aclink.main.face.repository

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

/**
 * The face screens' server calls. Each posts its command through its request class and answers a
 * LiveData that gets one Result: the parsed response, or an HttpException whose statusCode is the
 * server's errorCode (the HTTP status, or -1 when no answer came).
 */
object FaceDataRepository {

    /** The current community's photos and status, with every community's photos. */
    fun listFacialRecognitionPhotoByUser(context: Context): MutableLiveData<Result<ListFacialRecognitionPhotoByUserRestResponse>> {
        val cmd = ListFacialRecognitionPhotoByUserCommand()
        CommunityHelper.getCurrent()?.let {
            cmd.ownerType = it.type
            cmd.ownerId = it.id
        }
        return post(ListFacialRecognitionPhotoByUserRequest(context, cmd))
    }

    fun getPrivatePolicy(context: Context): MutableLiveData<Result<StringRestResponse>> =
        post(GetPrivatePolicyRequest(context))

    /** Uploads a JPEG; the response carries the uri and url to set the photo with. */
    fun uploadFacePhoto(context: Context, jpeg: ByteArray): MutableLiveData<Result<UploadFacePhotoRestResponse>> =
        post(UploadFacePhotoRequest(context, UploadFacePhotoCommand("face.jpg", Base64.encodeToString(jpeg, Base64.NO_WRAP))))

    fun setFacialRecognitionPhoto(context: Context, cmd: SetFacialRecognitionPhotoCommand): MutableLiveData<Result<SetFacialRecognitionPhotoRestResponse>> =
        post(SetFacialRecognitionPhotoRequest(context, cmd))

    fun deletePhotoById(context: Context, cmd: DeletePhotoByIdCommand): MutableLiveData<Result<ByteRestResponse>> =
        post(DeletePhotoByIdRequest(context, cmd))

    fun listFacialRecognitionKeyByUser(context: Context, cmd: ListFacialRecognitionKeyByUserCommand): MutableLiveData<Result<ListFacialRecognitionKeyByUserRestResponse>> =
        post(ListFacialRecognitionKeyByUserRequest(context, cmd))

    /** Asks the server to sync the photo again to every door it failed on. */
    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand): MutableLiveData<Result<RestResponseBase?>> =
        post(SyncFailedFacialAuthRequest(context, cmd))

    /** The photo's sync result as a PhotoSyncOperateCode. */
    fun getSyncFailedFacialAuthStatus(context: Context, cmd: SyncFailedFacialAuthCommand): MutableLiveData<Result<ByteRestResponse>> =
        post(GetSyncFailedFacialAuthStatusRequest(context, cmd))

    @Suppress("UNCHECKED_CAST")
    private fun <T> post(request: RestRequestBase): MutableLiveData<Result<T>> {
        val data = MutableLiveData<Result<T>>()
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                data.value = Result.success(response as T)
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {
                data.value = Result.failure(HttpException(errDesc ?: "", errCode))
                return true
            }
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
