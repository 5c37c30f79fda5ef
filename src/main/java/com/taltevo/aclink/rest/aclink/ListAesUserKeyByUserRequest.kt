package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * The signed-in user's Bluetooth keys (lock MAC and secret per door) and the lock driver.
 */
class ListAesUserKeyByUserRequest(context: Context) : RestRequestBase(context) {
    /**
     * Built without a command, so this request sends no parameters of its own.
     */
    init {
        setOriginApi("/aclink/listAesUserKeyByUser")
        setResponseClazz(ListAesUserKeyRestResponse::class.java)
    }
}
