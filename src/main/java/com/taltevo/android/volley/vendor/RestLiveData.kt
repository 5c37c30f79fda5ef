package com.taltevo.android.volley.vendor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/** A failed call: the server's errorCode (or the HTTP status, -1 without one) and its description. */
class RestException(val errorCode: Int, message: String) : Exception(message)

/**
 * Sends this request through RestRequestManager (replacing its RestCallback). The LiveData gets
 * Result.success(response) when the server answers errorCode 200, else Result.failure(RestException).
 */
@Suppress("UNCHECKED_CAST")
fun <T : RestResponseBase> RestRequestBase.liveData(tag: Any? = null): LiveData<Result<T>> {
    val data = MutableLiveData<Result<T>>()
    restCallback = object : RestCallback {
        override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

        override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
            data.value = Result.success(response as T)
            return true
        }

        override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String): Boolean {
            data.value = Result.failure(RestException(errCode, errDesc))
            return true
        }
    }
    RestRequestManager.addRequest(call(), tag)
    return data
}
