/*
 * Wraps three face entry calls. Each builds its request from the aclink REST package and returns a
 * Result LiveData through postForResult, with a new request per call.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.FindUserByPhoneCommand
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRequest
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRestResponse
import com.taltevo.aclink.rest.aclink.GetPhotoAuditConfigRequest
import com.taltevo.aclink.rest.aclink.GetPhotoAuditConfigRestResponse
import com.taltevo.aclink.rest.aclink.GetUploadIntroRequest
import com.taltevo.aclink.rest.aclink.face.SwitchPhotoAuditConfigCommand
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.StringRestResponse

/** Face entry by an admin: the photo audit config, the user of a phone number, the upload guide. */
object FaceEntryDataRepository {

    /**
     * Reading the photo audit config takes a SwitchPhotoAuditConfigCommand as its input.
     */
    fun getPhotoAuditConfig(context: Context, cmd: SwitchPhotoAuditConfigCommand): LiveData<Result<GetPhotoAuditConfigRestResponse>> =
        GetPhotoAuditConfigRequest(context, cmd).postForResult()

    fun findUserByPhone(context: Context, cmd: FindUserByPhoneCommand): LiveData<Result<FindUserByPhoneRestResponse>> =
        FindUserByPhoneRequest(context, cmd).postForResult()

    /**
     * The upload guide takes no command; only the context is passed.
     */
    fun getUploadIntro(context: Context): LiveData<Result<StringRestResponse>> =
        GetUploadIntroRequest(context).postForResult()
}
