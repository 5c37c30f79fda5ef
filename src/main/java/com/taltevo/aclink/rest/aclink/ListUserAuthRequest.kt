package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * One page of the signed-in user's keys (pinned ones with the first page).
 */
class ListUserAuthRequest(context: Context, cmd: ListUserAuthCommand) : RestRequestBase(context, cmd) {
    init {
        // The reply is parsed as ListUserAuthRestResponse, so topAuths and auths arrive as
        // separate lists.
        setOriginApi("/aclink/listUserAuth")
        setResponseClazz(ListUserAuthRestResponse::class.java)
    }
}
