package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController

/**
 * Each refresh checks whether Bluetooth is on (checkBluetoothStatus); openDoor opens a lock over
 * Bluetooth with the matched key and reports an OpenDoorResult code (openDoorStatus).
 */
class OpenDoorViewModel(application: Application) : AndroidViewModel(application) {

    private val reloadTrigger = MutableLiveData<Boolean>()
    private val _openDoorStatus = MutableLiveData<Int>()

    val checkBluetoothStatus: LiveData<Boolean> = reloadTrigger.switchMap {
        MutableLiveData<Boolean>().also { data ->
            AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                override fun isBleDone(is_device: Boolean, bluetooth: Boolean, ble: Boolean) {
                    data.value = is_device && bluetooth
                }
            })
        }
    }

    val openDoorStatus: LiveData<Int> = _openDoorStatus

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    fun openDoor(device: LockDevice) {
        AclinkController.instance().openDoor(getApplication(), device.deviceAddress ?: "", device.deviceKey ?: "") {
            _openDoorStatus.value = it
        }
    }
}
