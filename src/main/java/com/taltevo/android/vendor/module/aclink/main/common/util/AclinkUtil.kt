package com.taltevo.android.vendor.module.aclink.main.common.util

import android.os.ParcelUuid
import android.util.Base64
import com.taltevo.ble.data.BleDevice
import java.nio.ByteBuffer
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The aclink lock's BLE profile: it advertises SERVICE_UUID (with its firmware version as the
 * service data); the app enables notifications on NOTIFY_UUID and writes the open command to
 * WRITE_UUID; the lock notifies one status byte (OpenDoorResult code: 0 opened, 1 already held
 * open, 2 key refused).
 */
object AclinkUtil {
    @JvmField
    val SERVICE_UUID: ParcelUuid = ParcelUuid.fromString("0000a1c0-0000-1000-8000-00805f9b34fb")
    @JvmField
    val WRITE_UUID: UUID = UUID.fromString("0000a1c1-0000-1000-8000-00805f9b34fb")
    @JvmField
    val NOTIFY_UUID: UUID = UUID.fromString("0000a1c2-0000-1000-8000-00805f9b34fb")
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor.
     */
    @JvmField
    val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    const val CMD_OPEN: Byte = 1

    /**
     * False when the advertisement listed no service UUIDs.
     */
    fun isAclink(device: BleDevice): Boolean = device.serviceUuids?.contains(SERVICE_UUID) == true

    /**
     * The open command: CMD_OPEN and the time in seconds, AES-encrypted with the key's secret
     * (Base64 of 16 bytes). Throws when the secret is not such a key.
     */
    fun openCommand(secret: String, timeMillis: Long): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, secret).doFinal(ByteBuffer.allocate(9).put(CMD_OPEN).putLong(timeMillis / 1000).array())

    /**
     * For openCommand, 1 + 8 = 9 plaintext bytes pad to one 16-byte block, so the command is 16
     * bytes.
     */
    @JvmStatic
    fun cipher(mode: Int, secret: String): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        // decode throws on malformed Base64. init throws unless the key is 16, 24 or 32 bytes.
        init(mode, SecretKeySpec(Base64.decode(secret, Base64.NO_WRAP), "AES"))
    }
}
