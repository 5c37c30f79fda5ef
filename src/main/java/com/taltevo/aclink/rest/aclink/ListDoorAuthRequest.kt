package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

/**
 * One page of the door authorizations the user gave, filtered by auth type, status and keyword.
 */
class ListDoorAuthRequest(context: Context, cmd: ListDoorAuthCommand) : RestRequestBase(context, cmd) {
    /**
     * Path and reply class are fixed at construction; the reply is parsed as
     * ListDoorAuthRestResponse.
     */
    init {
        setOriginApi("/aclink/listDoorAuth")
        setResponseClazz(ListDoorAuthRestResponse::class.java)
    }
}
