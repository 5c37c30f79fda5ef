package com.taltevo.android.vendor.module.aclink.main.common

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Sends the request; the LiveData then gets one Result: the parsed response, or an HttpException
 * whose statusCode is the server's errorCode (the HTTP status, -1 when no answer came).
 */
fun <T> RestRequestBase.postForResult(): MutableLiveData<Result<T>> {
    val data = MutableLiveData<Result<T>>()
    // Replaces any callback already set on this request.
    restCallback = object : RestCallback {
        override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

        override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
            // The cast is unchecked: a wrong T is not caught here, only where an observer reads
            // the value.
            @Suppress("UNCHECKED_CAST")
            data.value = Result.success(response as T)
            return true
        }

        override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {
            // A null description becomes an empty message. The code is passed on as the
            // exception's status.
            data.value = Result.failure(HttpException(errDesc ?: "", errCode))
            return true
        }
    }
    RestRequestManager.addRequest(call(), null)
    return data
}
