package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdRequest
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAuthRequest
import com.taltevo.aclink.rest.aclink.ListDoorAuthRestResponse
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRequest
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.RestResponseBase

/**
 * The settings screens' server calls. Each answers a LiveData that gets one Result: the parsed
 * response, or an HttpException whose statusCode is the server's errorCode (the HTTP status, or
 * -1 when no answer came).
 */
object DataRepository {

    /**
     * Every call builds a new request from cmd; nothing is cached here. It takes the same command
     * type as listAuthHistory.
     */
    fun queryLogsByUserId(context: Context, cmd: ListDoorAuthCommand): LiveData<Result<QueryLogsByUserIdRestResponse>> =
        QueryLogsByUserIdRequest(context, cmd).postForResult()

    /**
     * Lists the authorizations the user gave. TempAuthRecordDetailActivity shows one of these.
     */
    fun listAuthHistory(context: Context, cmd: ListDoorAuthCommand): LiveData<Result<ListDoorAuthRestResponse>> =
        ListDoorAuthRequest(context, cmd).postForResult()

    /**
     * The answer carries only the base fields, so success is judged by its errorCode alone.
     */
    fun deleteDoorAuth(context: Context, cmd: AclinkDeleteByIdCommand): LiveData<Result<RestResponseBase>> =
        AclinkDeleteByIdRequest(context, cmd).postForResult()
}
