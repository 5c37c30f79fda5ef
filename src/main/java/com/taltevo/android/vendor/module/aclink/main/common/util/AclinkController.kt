/*
 * A process-wide singleton that covers the phone's Bluetooth for door locks: it reports the
 * adapter's state, runs LE scans and opens a lock over GATT. A scan is held in the single scan
 * field. Each new scan stops the previous one first. A main-thread Runnable ends the scan after
 * SCAN_PERIOD_MS, and stopScan clears the field before anything else, so a later stop does
 * nothing. Opening a door is a chain of GATT callbacks: connect, discover services, enable
 * notifications, write the command, then wait for a notification. A local finish helper and a
 * timeout close the connection and report exactly one code. The gatt field holds the latest
 * connection, so a new openDoor or destroy can close it.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.ble.data.BleDevice

/**
 * The phone's Bluetooth for aclink: the adapter's state, LE scans (one at a time, stopped after
 * SCAN_PERIOD_MS) and opening a lock over GATT (see AclinkUtil for the lock's profile).
 */
class AclinkController private constructor() {

    /**
     * scanStart always comes before any scanResult. scanStop follows when the scan period ends,
     * when the scan fails, when a newer scan replaces it, or at once when Bluetooth is off, but
     * not on destroy. scanResult is called once per advertisement report, so the same device can
     * arrive many times.
     */
    interface ScanCallback {
        fun scanStart()
        fun scanResult(bleDevice: BleDevice?)
        fun scanStop()
    }

    interface BluetoothStatusCallback {
        fun isBleDone(is_device: Boolean, bluetooth: Boolean, ble: Boolean)
    }

    /**
     * Keeps the started scanner, its platform callback and the caller's callback together, so
     * stopScan can stop that exact scan and notify that caller.
     */
    private class Scan(val scanner: BluetoothLeScanner, val le: android.bluetooth.le.ScanCallback, val callback: ScanCallback)

    /**
     * Bound to the main looper, so the scan auto-stop, the open timeout and every finish run on
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var scan: Scan? = null
    /**
     * A single instance, so that removeCallbacks in stopScan can cancel the pending auto-stop.
     */
    private val stopScan = Runnable { stopScan(true) }
    /**
     * The connection from the latest openDoor. finish clears it only while it still refers to the
     * connection being finished.
     */
    private var gatt: BluetoothGatt? = null

    /** Whether the phone has Bluetooth, whether it is on, and whether it supports LE. */
    fun checkBluetoothStatus(context: Context, callback: BluetoothStatusCallback) {
        // The manager or its adapter is null on devices without Bluetooth. Both first flags are
        // then false. LE support is checked separately, from the package manager.
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        callback.isBleDone(adapter != null, adapter?.isEnabled == true,
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
    }

    /**
     * Ends a running scan (its callback hears scanStop) and starts a new one; with Bluetooth off
     * the new one stops at once.
     */
    fun scan(callback: ScanCallback) {
        // Passing true means the caller of a replaced scan hears scanStop before this caller hears
        // scanStart.
        stopScan(true)
        callback.scanStart()
        // This is null when there is no adapter, the adapter is off, or no LE scanner is
        // available. In each of these cases the caller gets scanStart and then scanStop right
        // away.
        val scanner = BluetoothAdapter.getDefaultAdapter()?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            callback.scanStop()
            return
        }
        val le = object : android.bluetooth.le.ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                callback.scanResult(BleDevice().apply {
                    device = result.device
                    rssi = result.rssi
                    name = result.scanRecord?.deviceName
                    serviceUuids = result.scanRecord?.serviceUuids
                    // The service data under SERVICE_UUID is decoded as UTF-8 text, as Kotlin's
                    // String(ByteArray) does. It is left null when the advertisement carries none.
                    version = result.scanRecord?.getServiceData(AclinkUtil.SERVICE_UUID)?.let { String(it) }
                })
            }

            // A failed scan ends like a timed-out one: the caller hears scanStop and is not given
            // the error code.
            override fun onScanFailed(errorCode: Int) {
                stopScan(true)
            }
        }
        scan = Scan(scanner, le, callback)
        scanner.startScan(le)
        // Scheduled last, so the auto-stop fires 5000 ms after startScan.
        handler.postDelayed(stopScan, SCAN_PERIOD_MS)
    }

    private fun stopScan(notify: Boolean) {
        // Returns when nothing is running. Clearing the field before stopping the scanner makes
        // overlapping stops, such as a failure followed by the timer, run only once.
        val running = scan ?: return
        scan = null
        // Removes the pending auto-stop, so it cannot end a scan started later.
        handler.removeCallbacks(stopScan)
        running.scanner.stopScan(running.le)
        if (notify) running.callback.scanStop()
    }

    /**
     * Connects to the lock at mac, enables its notifications, writes the open command made with
     * secret and reports the lock's answer (an OpenDoorResult code) on the main thread:
     * CONNECT_FAILED when it cannot be reached, TIMEOUT when it does not answer in time.
     */
    fun openDoor(context: Context, mac: String, secret: String, callback: (Int) -> Unit) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // These early answers call the callback directly on the caller's thread rather than
        // posting to the main thread. No connection is made.
        if (adapter == null || !adapter.isEnabled || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback(OpenDoorResult.CONNECT_FAILED.code)
            return
        }
        // The command is built before connecting. A secret that does not decode to an AES key
        // fails here and is reported as KEY_ERROR.
        val command = try {
            AclinkUtil.openCommand(secret, System.currentTimeMillis())
        } catch (e: Exception) {
            callback(OpenDoorResult.KEY_ERROR.code)
            return
        }
        gatt?.close()
        // Guards finish so the callback runs once, whether the lock answers, the connection fails
        // or the timeout fires first. It is only read and written inside posted main-thread
        // blocks.
        var done = false
        lateinit var timeout: Runnable
        // GATT callbacks arrive on a Binder thread. Posting moves the close and the result onto
        // the main thread.
        fun finish(g: BluetoothGatt, code: Int) = handler.post {
            if (!done) {
                done = true
                handler.removeCallbacks(timeout)
                g.close()
                // If a newer openDoor has already replaced the field, that connection is left
                // alone.
                if (gatt == g) gatt = null
                callback(code)
            }
        }

        val g = adapter.getRemoteDevice(mac).connectGatt(context, false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
                // Any state change other than a successful connect ends the attempt with
                // CONNECT_FAILED, including a disconnect midway. After a finish has already run,
                // done makes this a no-op.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) g.discoverServices()
                else finish(g, OpenDoorResult.CONNECT_FAILED.code)
            }

            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
                val notify = g.getService(AclinkUtil.SERVICE_UUID.uuid)?.getCharacteristic(AclinkUtil.NOTIFY_UUID)
                val cccd = notify?.getDescriptor(AclinkUtil.CCCD_UUID)
                if (cccd == null || !g.setCharacteristicNotification(notify, true)) {
                    finish(g, OpenDoorResult.CONNECT_FAILED.code)
                    return
                }
                cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                g.writeDescriptor(cccd)
            }

            // The command is written only after the descriptor write succeeds, so the lock's
            // answer cannot arrive before notifications are on.
            override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                val write = g.getService(AclinkUtil.SERVICE_UUID.uuid)?.getCharacteristic(AclinkUtil.WRITE_UUID)
                if (status != BluetoothGatt.GATT_SUCCESS || write == null) {
                    finish(g, OpenDoorResult.CONNECT_FAILED.code)
                    return
                }
                write.value = command
                g.writeCharacteristic(write)
            }

            override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                val answer = characteristic.value
                // Empty notifications and other characteristics are ignored, and the timeout then
                // decides. Otherwise the first byte is passed on as the code, for example 0 opened
                // or 2 key refused.
                if (characteristic.uuid == AclinkUtil.NOTIFY_UUID && answer != null && answer.isNotEmpty()) {
                    finish(g, answer[0].toInt())
                }
            }
        })
        gatt = g
        // 10000 ms counted from the connect request, covering every step up to the lock's answer.
        timeout = Runnable { finish(g, OpenDoorResult.TIMEOUT.code) }
        handler.postDelayed(timeout, OPEN_TIMEOUT_MS)
    }

    /** Ends the running scan (without scanStop) and drops an open connection. */
    fun destroy() {
        // false: the scan's caller is not told it stopped.
        stopScan(false)
        gatt?.close()
        gatt = null
    }

    companion object {
        const val SCAN_PERIOD_MS = 5000L
        const val OPEN_TIMEOUT_MS = 10000L
        /**
         * Created eagerly. Every caller shares one scan slot and one connection.
         */
        private val INSTANCE = AclinkController()

        @JvmStatic
        fun instance(): AclinkController = INSTANCE
    }
}
