/*
 * Starts a Bluetooth scan once keys are known and reports the paired locks when it ends. It writes
 * the view model's shared lists from the controller callbacks: scanStart clears them, scanResult
 * adds filtered devices through bleScanResult, and scanStop pairs them with keys through
 * compareDevice before posting a result. On the scan path the returned LiveData has no value until
 * scanStop runs.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.ble.data.BleDevice
import kotlin.Result
import timber.log.Timber

class ScanStartFunction(
    private val model: BluetoothViewModel,
    private val application: Application
) :
    Function<List<AesUserKeyDTO>, LiveData<Result<java.util.ArrayList<LockDevice>>>> {
    override fun apply(input: List<AesUserKeyDTO>?): LiveData<Result<java.util.ArrayList<LockDevice>>> {
        val keys = input
        val result: MutableLiveData<Result<ArrayList<LockDevice>>> = MutableLiveData()
        // No keys means no scan: an immediate failure carries the empty-key hint and code -10.
        if (keys.isNullOrEmpty()) {
            result.value = Result.failure(
                HttpException(
                    application.getString(R.string.aclink_bluetooth_empty_hint),
                    -10
                )
            )
        } else {
            AclinkController.instance()
                .scan(object : AclinkController.ScanCallback {
                    override fun scanStart() {
                        Timber.i("scan start")
                        // Clearing here keeps devices from an earlier scan out of this one's
                        // lists.
                        model.mLockDevices.clear()
                        model.mDevices.clear()
                    }

                    override fun scanResult(bleDevice: BleDevice?) {
                        Timber.i("scan result")
                        // Devices with no MAC or not recognised by AclinkUtil.isAclink are dropped
                        // before reaching the view model.
                        if (bleDevice == null ||
                            Utils.isNullString(bleDevice.mac) ||
                            !AclinkUtil.isAclink(bleDevice)
                        ) {
                            return
                        }
                        model.bleScanResult(bleDevice, keys)
                    }

                    override fun scanStop() {
                        Timber.i("scan stop")
                        // Nothing found nearby yields a failure with the nearby-empty tip and code
                        // -11 instead of pairing.
                        if (model.mLockDevices.isEmpty()) {
                            result.value =
                                Result.failure(
                                    HttpException(
                                        application.getString(R.string.aclink_bluetooth_nearby_empty_tips),
                                        -11
                                    )
                                )
                            return
                        }
                        model.compareDevice(keys)
                        // Succeeds even when no device paired, posting an empty list; the list is
                        // mDevices itself, so the next scanStart clears it in place.
                        result.value = Result.success(model.mDevices)
                    }
                })
        }
        return result
    }

}
