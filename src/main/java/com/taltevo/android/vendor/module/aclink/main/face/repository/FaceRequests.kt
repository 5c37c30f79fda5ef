/*
 * Declares the face photo REST calls: each request class extends RestRequestBase and, in its init
 * block, sets the server path it posts to and, except for SyncFailedFacialAuthRequest, the
 * response class the answer is parsed into. A caller builds the command, hands it with a Context
 * to the matching request and then sends that request. The upload command and its response classes
 * are defined here beside the requests because no other module provides them.
 */
package com.taltevo.android.vendor.module.aclink.main.face.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

/** The community whose photo is asked for; the server answers every community's photos besides. */
class ListFacialRecognitionPhotoByUserCommand {
    var ownerType: Byte? = null
    var ownerId: Long? = null
}

/** A photo file sent as base64 text; the server keeps it and answers its uri and url. */
class UploadFacePhotoCommand(val fileName: String, val content: String)

/**
 * Answer body of uploadFacePhoto: the stored photo's uri and url, either null when the answer
 * leaves it out.
 */
class UploadFacePhotoResponse {
    var uri: String? = null
    var url: String? = null
}

/**
 * Envelope that setResponseClazz parses the upload answer into; response defaults to null, so
 * readers check it before use.
 */
class UploadFacePhotoRestResponse : RestResponseBase() {
    var response: UploadFacePhotoResponse? = null
}

/**
 * Posts the command to listFacialRecognitionPhotoByUser and parses the answer as
 * ListFacialRecognitionPhotoByUserRestResponse.
 */
class ListFacialRecognitionPhotoByUserRequest(context: Context, cmd: ListFacialRecognitionPhotoByUserCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listFacialRecognitionPhotoByUser")
        setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse::class.java)
    }
}

/**
 * Takes no command: only the Context goes to RestRequestBase, and the policy comes back as the
 * string of a StringRestResponse.
 */
class GetPrivatePolicyRequest(context: Context) : RestRequestBase(context) {
    init {
        setOriginApi("/aclink/getPrivatePolicy")
        setResponseClazz(StringRestResponse::class.java)
    }
}

class UploadFacePhotoRequest(context: Context, cmd: UploadFacePhotoCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/uploadFacePhoto")
        setResponseClazz(UploadFacePhotoRestResponse::class.java)
    }
}

class SetFacialRecognitionPhotoRequest(context: Context, cmd: SetFacialRecognitionPhotoCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/setFacialRecognitionPhoto")
        setResponseClazz(SetFacialRecognitionPhotoRestResponse::class.java)
    }
}

/**
 * The delete answer is a single byte in a ByteRestResponse.
 */
class DeletePhotoByIdRequest(context: Context, cmd: DeletePhotoByIdCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/deletePhotoById")
        setResponseClazz(ByteRestResponse::class.java)
    }
}

class ListFacialRecognitionKeyByUserRequest(context: Context, cmd: ListFacialRecognitionKeyByUserCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listFacialRecognitionKeyByUser")
        setResponseClazz(ListFacialRecognitionKeyByUserRestResponse::class.java)
    }
}

/**
 * Shares SyncFailedFacialAuthCommand with GetSyncFailedFacialAuthStatusRequest below; only the API
 * path is set here.
 */
class SyncFailedFacialAuthRequest(context: Context, cmd: SyncFailedFacialAuthCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/syncFailedFacialAuth")
    }
}

/**
 * Same command as the sync request, but posted to the status path, with the answer read as a
 * ByteRestResponse.
 */
class GetSyncFailedFacialAuthStatusRequest(context: Context, cmd: SyncFailedFacialAuthCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/getSyncFailedFacialAuthStatus")
        setResponseClazz(ByteRestResponse::class.java)
    }
}
