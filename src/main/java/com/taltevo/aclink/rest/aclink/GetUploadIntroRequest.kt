/*
 * Fetches /aclink/getUploadIntro with no command object, only a context, and expects a
 * StringRestResponse back.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

class GetUploadIntroRequest(context: Context) : RestRequestBase(context) {
    init {
        setOriginApi("/aclink/getUploadIntro")
        setResponseClazz(StringRestResponse::class.java)
    }
}
