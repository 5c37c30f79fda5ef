/*
 * Wraps a FindUserByPhoneCommand in a REST request to /aclink/findUserByPhone, with
 * FindUserByPhoneRestResponse set as the expected response type.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class FindUserByPhoneRequest(context: Context, cmd: FindUserByPhoneCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/findUserByPhone")
        setResponseClazz(FindUserByPhoneRestResponse::class.java)
    }
}
