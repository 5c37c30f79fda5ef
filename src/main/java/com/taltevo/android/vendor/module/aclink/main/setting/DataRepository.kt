package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdRequest
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAuthRequest
import com.taltevo.aclink.rest.aclink.ListDoorAuthRestResponse
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRequest
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * The settings screens' server calls. Each answers a LiveData that gets one Result: the parsed
 * response, or an HttpException whose statusCode is the server's errorCode (the HTTP status, or
 * -1 when no answer came).
 */
object DataRepository {

    fun queryLogsByUserId(context: Context, cmd: ListDoorAuthCommand): LiveData<Result<QueryLogsByUserIdRestResponse>> =
        post(QueryLogsByUserIdRequest(context, cmd))

    fun listAuthHistory(context: Context, cmd: ListDoorAuthCommand): LiveData<Result<ListDoorAuthRestResponse>> =
        post(ListDoorAuthRequest(context, cmd))

    fun deleteDoorAuth(context: Context, cmd: AclinkDeleteByIdCommand): LiveData<Result<RestResponseBase>> =
        post(AclinkDeleteByIdRequest(context, cmd))

    @Suppress("UNCHECKED_CAST")
    private fun <T> post(request: RestRequestBase): LiveData<Result<T>> {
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
