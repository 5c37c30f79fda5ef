/*
 * Maps each reload trigger to a fresh key-list request from BluetoothDataRepository, the first
 * stage of BluetoothViewModel's chain.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothDataRepository
import kotlin.Result

class ReloadTriggerFunction(private val application: Application) :
    Function<Boolean, LiveData<Result<ListAesUserKeyRestResponse>>> {
    /**
     * The Boolean is ignored; every trigger issues the same request.
     */
    override fun apply(input: Boolean?): LiveData<Result<ListAesUserKeyRestResponse>> =
        BluetoothDataRepository.listAesUserKeyByUser(application)
}
