package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase

/**
 * Saves which keys are pinned and their order; the reply carries no payload.
 */
class SetTopKeyListRequest(context: Context, cmd: SetTopKeyListCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/setTopKeyList")
        // Only success or failure matters here, so the plain RestResponseBase is parsed.
        setResponseClazz(RestResponseBase::class.java)
    }
}
