/*
 * Loads the user's smart-card keys page by page, tags each key with a group, and then marks the
 * keys whose hardware shows up in a Bluetooth scan. Setting pageAnchor fetches a page through the
 * repository, and each response becomes a list of models. Each new list starts a scan, and when
 * the scan ends the same list is emitted with nearby keys relabeled. A separate trigger runs a
 * Bluetooth readiness check and emits a status code. All chains use switchMap, so nothing loads or
 * scans until keys or checkBluetoothStatus is observed and the anchor or trigger is set.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.ble.data.BleDevice
import org.apache.commons.collections4.CollectionUtils
import kotlin.Result

class MySmartCardKeyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Anchor of the page to load; null means the first page, which is the only page that carries
     * the pinned keys.
     */
    private val _pageAnchor = MutableLiveData<Long>()

    /**
     * Filled from each successful response so the caller can ask for the following page through
     * pageAnchor.
     */
    private val _nextPageAnchor = MutableLiveData<Long>()

    private val _result = _pageAnchor.switchMap { anchor ->
        KeyDataRepository.listAesUserKeyByUser(application, anchor)
    }

    /**
     * Emits nothing when the request failed or the response body is null, so keys keeps its last
     * list in those cases.
     */
    private val _networkKeys = _result.switchMap { result ->
        MutableLiveData<ArrayList<AclinkModel>>().apply {
            if (result.isSuccess) {
                result.getOrNull()?.let { response ->
                    if (response.response != null) {
                        _nextPageAnchor.value = response.response.nextPageAnchor
                        val data: ArrayList<AclinkModel> = ArrayList()
                        // Pinned keys are only part of the first page
                        if (_pageAnchor.value == null) {
                            if (response.response.topAuths != null && response.response.topAuths.isNotEmpty()) {
                                response.response.topAuths.forEach { dto ->
                                    val model = AclinkModel()
                                    dto.groupName = "top"
                                    model.dto = dto
                                    data.add(model)
                                }
                            }
                        }
                        if (response.response.auths != null && response.response.auths.isNotEmpty()) {
                            response.response.auths.forEach { dto ->
                                val model = AclinkModel()
                                dto.groupName = "other"
                                model.dto = dto
                                data.add(model)
                            }
                        }
                        value = data
                    }
                }
            }
        }
    }

    private val _keys: LiveData<ArrayList<AclinkModel>> = _networkKeys.switchMap { keys ->
        MutableLiveData<ArrayList<AclinkModel>>().apply {
            // Collects only the devices that AclinkUtil.isAclink accepts during this scan.
            val listener = object : AclinkController.ScanCallback {
                val devices: ArrayList<BleDevice> = ArrayList()
                override fun scanStart() {

                }

                override fun scanResult(bleDevice: BleDevice?) {
                    bleDevice?.let {
                        if (AclinkUtil.isAclink(it)) {
                            devices.add(it)
                        }
                    }
                }

                // Each key whose hardwareId equals a scanned device's mac moves from "top" to
                // "top_near", or from any other group to "near", and keeps that device. The list
                // is emitted after the scan even when nothing matched.
                override fun scanStop() {
                    if (CollectionUtils.isNotEmpty(keys) && CollectionUtils.isNotEmpty(devices)) {
                        var has = false
                        keys.run {
                            forEach { key ->
                                devices.forEach { device ->
                                    if (device.mac == key.dto.hardwareId) {
                                        has = true
                                        key.dto.apply {
                                            if (groupName == "top") {
                                                groupName = "top_near"
                                            } else {
                                                groupName = "near"
                                            }
                                        }
                                        key.bleDevice = device
                                    }
                                }
                            }
                        }
                        // The hint shows only when both keys and devices were found but none
                        // matched; an empty scan or an empty key list shows nothing.
                        if (!has) {
                            ToastManager.show(application, R.string.aclink_search_nearby_empty_hint)
                        }
                    }
                    value = keys
                }

            }
            // A new scan starts for every list emitted, including each further page.
            AclinkController.instance().scan(listener)
        }
    }

    val result: LiveData<Result<ListUserAuthRestResponse>>
        get() = _result

    val keys = _keys

    /**
     * Setting it, even to the same value, reloads through the repository.
     */
    var pageAnchor: Long?
        get() = _pageAnchor.value
        set(value) {
            _pageAnchor.value = value
        }

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    private val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * Emits -1, -2 or -3 for the first false flag among is_device, bluetooth and ble, checked in
     * that order, and 1 when all are true. A false trigger yields a LiveData that never gets a
     * value.
     */
    private val _checkBluetoothStatus = reloadTrigger.switchMap { reload ->
        MutableLiveData<Int>().also { mutable ->
            if (reload) {
                AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                    override fun isBleDone(is_device: Boolean, bluetooth: Boolean, ble: Boolean) {
                        if (!is_device) {
                            mutable.value = -1
                        } else if (!bluetooth) {
                            mutable.value = -2
                        } else if (!ble) {
                            mutable.value = -3
                        } else {
                            mutable.value = 1
                        }
                    }
                })
            }
        }
    }

    val checkBluetoothStatus = _checkBluetoothStatus

    override fun onCleared() {
        super.onCleared()
        // Releases the controller returned by instance() once this model is cleared.
        AclinkController.instance().destroy()
    }

    /**
     * Runs the Bluetooth check only when forceRefresh is true; it does not reload the keys.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }
}
