/*
 * Fetches QR door keys: the request class binds the listDoorAccessQRKeyNew path and response type
 * to the command, and the repository posts it and returns the answer as LiveData of a Result.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.android.volley.vendor.RestRequestBase

class ListDoorAccessQRKeyNewRequest(context: Context, cmd: ListDoorAccessQRKeyNewCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listDoorAccessQRKeyNew")
        setResponseClazz(ListDoorAccessQRKeyNewRestResponse::class.java)
    }
}

/** The signed-in user's door QR keys, one page per call. */
object QRCodeDataRepository {
    /**
     * Paging and filtering stay in the caller's command, which is passed through unchanged.
     */
    fun listDoorAccessQRKeyNew(context: Context, cmd: ListDoorAccessQRKeyNewCommand): LiveData<Result<ListDoorAccessQRKeyNewRestResponse>> =
        ListDoorAccessQRKeyNewRequest(context, cmd).postForResult()
}
