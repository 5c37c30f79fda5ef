/*
 * Converts the key-list response into the keys handed to the scan stage, stamping the response's
 * driver code on usable forever keys.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import timber.log.Timber
import kotlin.Result

class NetworkResponseFunction :
    Function<Result<ListAesUserKeyRestResponse>, LiveData<List<AesUserKeyDTO>>> {
    override fun apply(input: Result<ListAesUserKeyRestResponse>): LiveData<List<AesUserKeyDTO>> {
        // A failure, a missing response or an empty key list all leave this empty list, which
        // ScanStartFunction reports as the no-keys error.
        val result = MutableLiveData<List<AesUserKeyDTO>>(emptyList())
        if (input.isSuccess) {
            input.getOrNull()?.response?.let { response ->
                val aesUserKeys = response.aesUserKeys // 获取钥匙列表
                Timber.i(aesUserKeys.toString())
                if (!aesUserKeys.isNullOrEmpty()) {
                    aesUserKeys.asSequence()
                        .filter(ForeverKeyFilter)
                        .forEach {
                            // The key's own macCopy is replaced with the response driver, or
                            // ZUOLIN when absent; compareDevice later copies it to driverType.
                            it.macCopy = response.driver ?: DoorAccessDriverType.ZUOLIN.code
                        }
                    // The full list is emitted, not just the filtered keys.
                    result.value = aesUserKeys
                }
            }
        }
        return result
    }
}
