/*
 * Checks a user's Lifang authorization by sending a LifangCheckAuthCommand to
 * /aclink/lifang/checkUserAuth.
 */
package com.taltevo.android.rest.aclink.lifang

import android.content.Context

import com.taltevo.aclink.rest.aclink.lifang.LifangCheckAuthCommand
import com.taltevo.aclink.rest.aclink.lifang.LifangCheckUserAuthRestResponse
import com.taltevo.android.volley.vendor.RestRequestBase

class LifangCheckAuthRequest(
    context: Context,
    cmd: LifangCheckAuthCommand
) : RestRequestBase(
    context,
    cmd
) {
    /**
     * The endpoint path and response class are both set in init, so they are fixed as soon as the
     * object is constructed.
     */
    init {
        setOriginApi("/aclink/lifang/checkUserAuth")
        setResponseClazz(LifangCheckUserAuthRestResponse::class.java)
    }
}
