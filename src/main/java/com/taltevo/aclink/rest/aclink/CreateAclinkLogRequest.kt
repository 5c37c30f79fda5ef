/*
 * Sends an AclinkLogCreateCommand to /aclink/createAclinkLog; init sets the path and makes the
 * reply parse as a bare RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.aclink.AclinkLogCreateCommand

/**
 * Uploads open-door log items; the reply carries no payload.
 */
class CreateAclinkLogRequest(context: Context, cmd: AclinkLogCreateCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/createAclinkLog")
        setResponseClazz(RestResponseBase::class.java)
    }
}
