package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.GetWeigenStaticUrlRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

/** Activates one door of a controller; the response is "success" when it was done. */
class ActiveWeigenRequest(context: Context, cmd: DoorAccessActivingV2Command) : RestRequestBase(context, cmd) {
    /**
     * The class set by setResponseClazz has to match the Result type that Aclink500DataRepository
     * declares for this call.
     */
    init {
        setOriginApi("/aclink/weigen/activing")
        setResponseClazz(StringRestResponse::class.java)
    }
}

/** The activated door with the controller's sn and door number, if any. */
class CheckWeigenRequest(context: Context, cmd: BaseWeigenCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/weigen/check")
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse::class.java)
    }
}

/**
 * The address of the activation notice on the Aclink 500 screen; sends no command.
 */
class GetWeigenStaticUrlRequest(context: Context) : RestRequestBase(context) {
    init {
        setOriginApi("/aclink/weigen/getStaticUrl")
        setResponseClazz(GetWeigenStaticUrlRestResponse::class.java)
    }
}

/** The QR codes to show a controller's door so it takes its configuration. */
class ConfigWeigenRequest(context: Context, cmd: BaseWeigenCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/weigen/config")
        setResponseClazz(ConfigWeigenRestResponse::class.java)
    }
}

/** A new reset QR code; the previous one stops working. */
class ResetWeigenRequest(context: Context) : RestRequestBase(context) {
    /**
     * Sends no command.
     */
    init {
        setOriginApi("/aclink/weigen/reset")
        setResponseClazz(StringRestResponse::class.java)
    }
}
