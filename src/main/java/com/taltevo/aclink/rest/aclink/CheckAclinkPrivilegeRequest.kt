package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

/**
 * Asks whether the user holds an aclink privilege (e.g. the statistics entry); the answer is the
 * string "true" or "false".
 */
class CheckAclinkPrivilegeRequest(context: Context, cmd: CheckAclinkPrivilegeCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/checkAclinkPrivilege")
        // The reply is a string, so test it with "true".equals(...) rather than as a Boolean,
        // unlike CheckMonitorPrivilegeRestResponse.
        setResponseClazz(StringRestResponse::class.java)
    }
}
