package com.taltevo.android.vendor.module.aclink.admin

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Sends the request; the LiveData then holds the parsed response, or an HttpException with the
 * error code (-1 when the server could not be reached) and its description.
 */
internal fun <T> RestRequestBase.send(): MutableLiveData<Result<T>> {
    val data = MutableLiveData<Result<T>>()
    restCallback = object : RestCallback {
        override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

        override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
            @Suppress("UNCHECKED_CAST")
            data.value = Result.success(response as T)
            return true
        }

        override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean {
            data.value = Result.failure(HttpException(errDesc, errCode))
            return true
        }
    }
    RestRequestManager.addRequest(call(), null)
    return data
}
