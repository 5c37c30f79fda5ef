/*
 * Sends a GetVisitorByAuthIdCommand to /aclink/getVisitorSmsByAuthId; the reply is typed as a
 * plain StringRestResponse rather than a dedicated response class.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

class GetVisitorSmsByAuthIdRequest(context: Context, cmd: GetVisitorByAuthIdCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/getVisitorSmsByAuthId")
        setResponseClazz(StringRestResponse::class.java)
    }
}
