package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.GetWeigenStaticUrlRestResponse
import com.taltevo.android.vendor.module.aclink.admin.send
import com.taltevo.rest.StringRestResponse

/**
 * Weigen (Aclink 500) controllers: activate a door of one, look one up, its configuration and
 * reset QR codes, and the activation notice.
 */
object Aclink500DataRepository {

    fun activeWeigen(context: Context, cmd: DoorAccessActivingV2Command): LiveData<Result<StringRestResponse>> =
        ActiveWeigenRequest(context, cmd).send()

    fun checkWeigen(context: Context, cmd: BaseWeigenCommand): LiveData<Result<GetDoorAccessByHardwareIdRestResponse>> =
        CheckWeigenRequest(context, cmd).send()

    fun staticUrlWeigen(context: Context): LiveData<Result<GetWeigenStaticUrlRestResponse>> =
        GetWeigenStaticUrlRequest(context).send()

    fun configWeigen(context: Context, cmd: BaseWeigenCommand): LiveData<Result<ConfigWeigenRestResponse>> =
        ConfigWeigenRequest(context, cmd).send()

    fun resetWeigen(context: Context): LiveData<Result<StringRestResponse>> =
        ResetWeigenRequest(context).send()
}
