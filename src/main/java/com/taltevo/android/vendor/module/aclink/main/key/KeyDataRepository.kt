package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest
import com.taltevo.aclink.rest.aclink.CreateDoorVistorRestResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListUserAuthCommand
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.aclink.rest.aclink.SetTopKeyListCommand
import com.taltevo.aclink.rest.aclink.SetTopKeyListRequest
import com.taltevo.android.volley.vendor.RestException
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.liveData
import com.taltevo.rest.RestResponseBase

/**
 * The user's keys on the server: each call sends its request and answers with a LiveData of the
 * response, or of a failure whose HttpException carries the error code (-1: no network).
 */
object KeyDataRepository {

    /** One page of the user's keys (listUserAuth); a null pageAnchor asks for the first page. */
    fun listAesUserKeyByUser(context: Context, pageAnchor: Long?, keyword: String? = null): LiveData<Result<ListUserAuthRestResponse>> =
        ListUserAuthRequest(context, ListUserAuthCommand().also {
            it.pageAnchor = pageAnchor
            it.keyword = keyword
        }).result()

    fun getUserKeyInfo(context: Context, authId: Long): LiveData<Result<GetUserKeyInfoRestResponse>> =
        GetUserKeyInfoRequest(context, GetUserKeyInfoCommand().also { it.authId = authId }).result()

    fun setTopKeyList(context: Context, authIds: List<Long>): LiveData<Result<RestResponseBase>> =
        SetTopKeyListRequest(context, SetTopKeyListCommand().also { it.authIds = authIds }).result()

    fun createDoorVisitor(context: Context, doorId: Long, name: String, phone: String): LiveData<Result<CreateDoorVistorRestResponse>> =
        CreateDoorVisitorRequest(context, CreateDoorVisitorCommand().also {
            it.doorId = doorId
            it.name = name
            it.phone = phone
        }).result()
}

/** Sends the request; a failure becomes an HttpException with the error code as its status code. */
internal fun <T : RestResponseBase> RestRequestBase.result(): LiveData<Result<T>> =
    liveData<T>().map { result ->
        val e = result.exceptionOrNull() ?: return@map result
        Result.failure(HttpException(e.message, (e as? RestException)?.errorCode ?: -1))
    }
