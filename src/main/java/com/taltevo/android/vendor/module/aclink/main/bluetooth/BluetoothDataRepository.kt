package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult

/**
 * The user's Bluetooth keys on the server (lock address and secret per door).
 */
object BluetoothDataRepository {
    fun listAesUserKeyByUser(context: Context): LiveData<Result<ListAesUserKeyRestResponse>> =
        ListAesUserKeyByUserRequest(context).postForResult()
}
