package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand

/**
 * Saves the user's shake-to-open setting (on or off, and for which door) on the server; the reply
 * carries no payload.
 */
class UpdateShakeOpenDoorRequest(context: Context, cmd: UpdateShakeOpenDoorCommand) : RestRequestBase(context, cmd) {
    init {
        // This path is under /user, not /aclink, even though the class sits with the door
        // requests.
        setOriginApi("/user/updateShakeOpenDoor")
        setResponseClazz(RestResponseBase::class.java)
    }
}
