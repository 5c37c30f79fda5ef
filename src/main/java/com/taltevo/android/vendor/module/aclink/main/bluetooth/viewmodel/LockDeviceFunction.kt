/*
 * Turns a scan result into a plain device list for BluetoothViewModel.lockDevice: a success yields
 * its list, while a failure yields null.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import kotlin.Result

class LockDeviceFunction :
    Function<Result<ArrayList<LockDevice>>, LiveData<ArrayList<LockDevice>?>> {
    override fun apply(input: Result<ArrayList<LockDevice>>): LiveData<java.util.ArrayList<LockDevice>?> {
        // Starting at null means observers of a failed scan see null rather than no value.
        val result = MutableLiveData<java.util.ArrayList<LockDevice>?>(null)
        if (input.isSuccess) {
            result.value = input.getOrNull()
        }
        return result
    }
}
