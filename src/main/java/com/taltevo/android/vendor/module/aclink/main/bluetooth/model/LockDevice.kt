package com.taltevo.android.vendor.module.aclink.main.bluetooth.model

import com.taltevo.ble.data.BleDevice

/**
 * A lock found in a scan, and once matched with the user's key: its door, key secret, validity
 * and owner. Two entries for the same Bluetooth address are equal.
 */
class LockDevice {
    var displayName: String? = null
    var btName: String? = null
    var deviceAddress: String? = null
    var lockVersion: String? = null
    var deviceType: Byte = 0
    var deviceRssi: Int = 0
    var doorId: Long = 0
    var keyType: Byte = 0
    var startTimeMills: Long = 0
    var endTimeMills: Long = 0
    var deviceKey: String? = null
    var driverType: String? = null
    var ownerName: String? = null
    var authId: Long = 0
    var keyId: Long = 0
    private var bleDevice: BleDevice? = null

    fun setBleDevice(bleDevice: BleDevice?) {
        this.bleDevice = bleDevice
    }

    fun getBleDevice(): BleDevice? = bleDevice

    override fun equals(other: Any?): Boolean = other is LockDevice && other.deviceAddress == deviceAddress

    override fun hashCode(): Int = deviceAddress?.hashCode() ?: 0
}
