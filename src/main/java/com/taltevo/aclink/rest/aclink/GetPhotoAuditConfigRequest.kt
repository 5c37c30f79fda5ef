/*
 * Requests the photo audit configuration from /aclink/getPhotoAuditConfig and expects a
 * GetPhotoAuditConfigRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.aclink.rest.aclink.face.SwitchPhotoAuditConfigCommand
import com.taltevo.android.volley.vendor.RestRequestBase

class GetPhotoAuditConfigRequest(context: Context, cmd: SwitchPhotoAuditConfigCommand) : RestRequestBase(context, cmd){
    init {
        // The command is typed as SwitchPhotoAuditConfigCommand and is passed unchanged to the
        // base constructor.
        setOriginApi("/aclink/getPhotoAuditConfig")
        setResponseClazz(GetPhotoAuditConfigRestResponse::class.java)
    }
}
