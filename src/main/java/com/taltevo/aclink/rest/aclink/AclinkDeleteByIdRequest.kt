package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/**
 * Cancels (invalidates) one door authorization by its id; the reply carries no payload.
 */
class AclinkDeleteByIdRequest(context: Context, cmd: AclinkDeleteByIdCommand) : RestRequestBase(context, cmd) {
    /**
     * Both settings run at construction, so every instance targets this path before any caller can
     * use it.
     */
    init {
        setOriginApi("/aclink/deleteById")
        setResponseClazz(RestResponseBase::class.java)
    }
}
