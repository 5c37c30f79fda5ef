package com.taltevo.android.vendor.module.aclink.main.key.model

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.ble.data.BleDevice

/**
 * A key and, when its lock was seen nearby, that lock.
 */
class AclinkModel {
    /**
     * Must be set before it is read, because reading an unset lateinit throws.
     */
    lateinit var dto: DoorAuthLiteDTO
    var bleDevice: BleDevice? = null
}
