/*
 * Triggers a Weigen reset request through the repository and exposes both the raw result and the
 * reset QR code string derived from it. Calling reset sets resetTrigger, which starts a new
 * request through switchMap.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.rest.StringRestResponse

class Aclink500ResetViewModel(application: Application) : AndroidViewModel(application) {

    private val resetTrigger = MutableLiveData<Boolean>()
    /**
     * The Boolean value is ignored here: the repository call takes only the application, so
     * reset(true) and reset(false) send the same request.
     */
    private val _response = resetTrigger.switchMap { Aclink500DataRepository.resetWeigen(application) }
    private val _resetQRCode = _response.switchMap {
        // Failure, or a missing response body, yields an empty string.
        MutableLiveData<String>("").apply {
            if (it.isSuccess) {
                value = it.getOrNull()?.response.orEmpty()
            }
        }
    }

    /**
     * 触发重置二维码网络请求
     */
    fun reset(forceReset: Boolean = false) {
        resetTrigger.value = forceReset
    }

    val response: LiveData<Result<StringRestResponse>> get() = _response
    val resetQRCode: LiveData<String> get() = _resetQRCode
}
