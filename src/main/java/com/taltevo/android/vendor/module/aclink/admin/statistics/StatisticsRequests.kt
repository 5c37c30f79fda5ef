package com.taltevo.android.vendor.module.aclink.admin.statistics

import android.content.Context
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticRestResponse
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.FaceRecStaticRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

class FaceRecStaticRequest(context: Context, cmd: FaceRecStaticCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/faceRecStatic")
        setResponseClazz(FaceRecStaticRestResponse::class.java)
    }
}

class AppDoorOpenStaticRequest(context: Context, cmd: AppDoorOpenStaticCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/appDoorOpenStatic")
        setResponseClazz(AppDoorOpenStaticRestResponse::class.java)
    }
}
