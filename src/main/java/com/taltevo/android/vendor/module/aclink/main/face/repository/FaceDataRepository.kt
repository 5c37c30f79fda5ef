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
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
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
        // Without a current community, ownerType and ownerId stay unset in the command.
        val cmd = ListFacialRecognitionPhotoByUserCommand()
        CommunityHelper.getCurrent()?.let {
            cmd.ownerType = it.type
            cmd.ownerId = it.id
        }
        // One request per call: each caller gets its own LiveData, so reloading means calling
        // again.
        return ListFacialRecognitionPhotoByUserRequest(context, cmd).postForResult()
    }

    /**
     * Takes no command, only the context.
     */
    fun getPrivatePolicy(context: Context): MutableLiveData<Result<StringRestResponse>> =
        GetPrivatePolicyRequest(context).postForResult()

    /** Uploads a JPEG; the response carries the uri and url to set the photo with. */
    fun uploadFacePhoto(context: Context, jpeg: ByteArray): MutableLiveData<Result<UploadFacePhotoRestResponse>> =
        UploadFacePhotoRequest(context, UploadFacePhotoCommand("face.jpg", Base64.encodeToString(jpeg, Base64.NO_WRAP))).postForResult()

    /**
     * The command is passed through as the caller filled it.
     */
    fun setFacialRecognitionPhoto(context: Context, cmd: SetFacialRecognitionPhotoCommand): MutableLiveData<Result<SetFacialRecognitionPhotoRestResponse>> =
        SetFacialRecognitionPhotoRequest(context, cmd).postForResult()

    /**
     * Each call deletes through its own request and answers a LiveData of its own.
     */
    fun deletePhotoById(context: Context, cmd: DeletePhotoByIdCommand): MutableLiveData<Result<ByteRestResponse>> =
        DeletePhotoByIdRequest(context, cmd).postForResult()

    /**
     * Any paging is set by the caller in cmd. Nothing is added here.
     */
    fun listFacialRecognitionKeyByUser(context: Context, cmd: ListFacialRecognitionKeyByUserCommand): MutableLiveData<Result<ListFacialRecognitionKeyByUserRestResponse>> =
        ListFacialRecognitionKeyByUserRequest(context, cmd).postForResult()

    /** Asks the server to sync the photo again to every door it failed on. */
    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand): MutableLiveData<Result<RestResponseBase?>> =
        SyncFailedFacialAuthRequest(context, cmd).postForResult()

    /** The photo's sync result as a PhotoSyncOperateCode. */
    fun getSyncFailedFacialAuthStatus(context: Context, cmd: SyncFailedFacialAuthCommand): MutableLiveData<Result<ByteRestResponse>> =
        GetSyncFailedFacialAuthStatusRequest(context, cmd).postForResult()
}
