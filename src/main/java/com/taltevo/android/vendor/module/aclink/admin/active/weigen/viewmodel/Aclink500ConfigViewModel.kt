/*
 * Requests a Weigen device configuration for a given serial number and door number, then exposes
 * the raw result, the unwrapped device response and its group list. Each configWeigen call sets
 * _cmd, and the switchMap chain runs the repository request and derives response and groups from
 * it. Nothing is requested until configWeigen is called and one of the exposed LiveData is
 * observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository

class Aclink500ConfigViewModel(application: Application) : AndroidViewModel(application) {

    private val _cmd = MutableLiveData<BaseWeigenCommand>()
    /**
     * Each new command swaps in a fresh repository LiveData, so late emissions from an earlier
     * request are no longer forwarded.
     */
    private val _result = _cmd.switchMap { Aclink500DataRepository.configWeigen(application, it) }

    private val _response = _result.switchMap {
        // A failed result leaves the value null, so observers cannot tell a failure from a
        // response without data by this LiveData alone.
        MutableLiveData<ConfigWeigenDeviceResponse?>(null).apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response
            }
        }
    }
    private val _groups = _response.switchMap { res ->
        MutableLiveData<List<WeigenGroupQrDTO>>(emptyList()).apply {
            // A null response or missing groups becomes an empty list, never null.
            value = res?.groups.orEmpty()
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun configWeigen(sn: Int, doorNo: Byte) {
        _cmd.value = BaseWeigenCommand().apply {
            this.sn = sn
            this.doorNo = doorNo
        }
    }

    val result: LiveData<Result<ConfigWeigenRestResponse>> get() = _result
    val response: LiveData<ConfigWeigenDeviceResponse?> get() = _response
    val groups: LiveData<List<WeigenGroupQrDTO>> get() = _groups
}
