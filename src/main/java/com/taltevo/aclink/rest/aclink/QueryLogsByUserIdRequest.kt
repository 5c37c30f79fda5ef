package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * One page of the user's open-door logs, newest first, filtered by auth type and door-name keyword.
 */
class QueryLogsByUserIdRequest(context: Context, cmd: ListDoorAuthCommand) : RestRequestBase(context, cmd) {
    /**
     * Takes the same ListDoorAuthCommand as the door auth list but replies with log rows instead.
     */
    init {
        setOriginApi("/aclink/queryLogsByUserId")
        setResponseClazz(QueryLogsByUserIdRestResponse::class.java)
    }
}
