/*
 * Loads the user's door keys, runs a Bluetooth scan and exposes the locks paired with a key,
 * through a chain of switchMap stages: reloadTrigger, ReloadTriggerFunction,
 * NetworkResponseFunction, ScanStartFunction, then LockDeviceFunction. Scan callbacks fill
 * mLockDevices via bleScanResult and then mDevices via compareDevice, so both lists are shared
 * state rebuilt on each scan.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.ble.data.BleDevice

class BluetoothViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only its emissions matter; any value set here starts a fresh key request.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _resp: LiveData<Result<ListAesUserKeyRestResponse>> = // Resp
            Transformations.switchMap(reloadTrigger, ReloadTriggerFunction(application))
    private val _networkDataSource: LiveData<List<AesUserKeyDTO>> = // DataSource
            Transformations.switchMap(_resp, NetworkResponseFunction())

    internal val mLockDevices = ArrayList<LockDevice>()
    /**
     * Filled by compareDevice; ScanStartFunction posts this same list instance as its success
     * value.
     */
    internal val mDevices = ArrayList<LockDevice>()
    private val _scanDataSource: LiveData<Result<ArrayList<LockDevice>>> = // Scan Result
            Transformations.switchMap(_networkDataSource, ScanStartFunction(this, application))
    private val _lockDevice: LiveData<ArrayList<LockDevice>?> =
            Transformations.switchMap(_scanDataSource, LockDeviceFunction())

    /**
     * Each call reruns the whole chain; ReloadTriggerFunction ignores the flag's value.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    val result: LiveData<Result<ArrayList<LockDevice>>> = _scanDataSource

    val lockDevice: LiveData<ArrayList<LockDevice>?> = _lockDevice


    internal fun bleScanResult(bleDevice: BleDevice, keys: List<AesUserKeyDTO>) {
        val lockDevice = LockDevice()
        // A name that is missing or lacks "aclink" (case-insensitive) gives type 5, any other name
        // gives 6; only type 5 can be paired in compareDevice.
        val deviceType =
                if (Utils.isNullString(bleDevice.name) || !bleDevice.name!!.contains(
                        "aclink",
                        true
                )
                ) {
                    5.toByte()
                } else {
                    6.toByte()
                }
        val key = keys.firstOrNull { !Utils.isNullString(it.hardwareId) && it.hardwareId.equals(bleDevice.mac, true) }
        lockDevice.apply {
            this.displayName = key?.doorName ?: ""
            this.btName = bleDevice.name ?: ""
            this.deviceAddress = bleDevice.mac ?: ""
            this.lockVersion = bleDevice.version ?: ""
            this.deviceType = deviceType
            this.deviceRssi = bleDevice.rssi
            this.setBleDevice(bleDevice)
        }
        // Whether a repeat report of one device is skipped depends on LockDevice's equality.
        if (!mLockDevices.contains(lockDevice)) {
            mLockDevices.add(lockDevice)
        }
    }

    internal fun compareDevice(keys: List<AesUserKeyDTO>) {
        mLockDevices.forEach { device ->
            keys.forEach {
                // Pairing needs a non-empty hardwareId equal to the address ignoring case, a
                // non-empty secret and a type-5 device; for example key "aa:bb" pairs with device
                // "AA:BB".
                if (
                    !Utils.isNullString(it.hardwareId) &&
                    !Utils.isNullString(device.deviceAddress) &&
                    it.hardwareId.equals(device.deviceAddress, true) &&
                    !Utils.isNullString(it.secret) &&
                    device.deviceType == 5.toByte()
                ) {
                    mDevices += device.apply {
                        this.doorId = it.doorId ?: 0L
                        this.displayName = it.doorName ?: ""
                        this.keyType = it.keyType ?: 0
                        // Missing times fall back to the current clock, giving such a key a window
                        // of almost zero length.
                        this.startTimeMills = it.createTimeMs ?: System.currentTimeMillis()
                        this.endTimeMills = it.expireTimeMs ?: System.currentTimeMillis()
                        // Overwrites the scan-time type: 3 for visitor keys, 2 otherwise.
                        this.deviceType =
                                if (it.keyType == DoorAuthType.LINGLING_VISITOR.code) 3 else 2
                        this.deviceKey = it.secret ?: ""
                        this.driverType = it.macCopy ?: DoorAccessDriverType.ZUOLIN.code
                        this.ownerName = it.ownerName ?: ""
                        this.authId = it.authId ?: 0L
                        this.keyId = it.id ?: 0L
                    }

                    // Returns only from this key's lambda, so the remaining keys are still checked
                    // against the device.
                    return@forEach
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared controller that ScanStartFunction scans with.
        AclinkController.instance().destroy()
    }
}
