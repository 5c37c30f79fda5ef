package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * The details of one of the user's keys: open modes, remaining count, auth info, QR info.
 */
class GetUserKeyInfoRequest(context: Context, cmd: GetUserKeyInfoCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/getUserKeyInfo")
        // Answers are parsed into GetUserKeyInfoRestResponse, so this class and the path must
        // change together.
        setResponseClazz(GetUserKeyInfoRestResponse::class.java)
    }
}
