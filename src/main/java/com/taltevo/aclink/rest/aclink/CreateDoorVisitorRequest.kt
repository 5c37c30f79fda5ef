/*
 * Builds a REST request that sends a CreateDoorVisitorCommand to /aclink/createDoorVistor and
 * expects a CreateDoorVistorRestResponse back.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase

class CreateDoorVisitorRequest(context: Context, cmd: CreateDoorVisitorCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/createDoorVistor")
        setResponseClazz(CreateDoorVistorRestResponse::class.java)
    }
}
