/*
 * Each function builds one Weigen request and returns its Result LiveData through postForResult.
 * Each call makes a new request, so callers observe the LiveData returned by that call. The check
 * and config calls both take a BaseWeigenCommand, while the static URL and reset calls are built
 * from the context alone.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.GetWeigenStaticUrlRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.StringRestResponse

/**
 * Weigen (Aclink 500) controllers: activate a door of one, look one up, its configuration and
 * reset QR codes, and the activation notice.
 */
object Aclink500DataRepository {

    /**
     * The reply is a StringRestResponse, and its string is left for the caller to read.
     */
    fun activeWeigen(context: Context, cmd: DoorAccessActivingV2Command): LiveData<Result<StringRestResponse>> =
        ActiveWeigenRequest(context, cmd).postForResult()

    fun checkWeigen(context: Context, cmd: BaseWeigenCommand): LiveData<Result<GetDoorAccessByHardwareIdRestResponse>> =
        CheckWeigenRequest(context, cmd).postForResult()

    fun staticUrlWeigen(context: Context): LiveData<Result<GetWeigenStaticUrlRestResponse>> =
        GetWeigenStaticUrlRequest(context).postForResult()

    fun configWeigen(context: Context, cmd: BaseWeigenCommand): LiveData<Result<ConfigWeigenRestResponse>> =
        ConfigWeigenRequest(context, cmd).postForResult()

    fun resetWeigen(context: Context): LiveData<Result<StringRestResponse>> =
        ResetWeigenRequest(context).postForResult()
}
