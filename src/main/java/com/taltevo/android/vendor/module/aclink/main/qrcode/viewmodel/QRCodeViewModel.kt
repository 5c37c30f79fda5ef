/*
 * Pages through QR door keys. Each anchor pushed into _pageAnchor triggers a repository query
 * through switchMap, and the next anchor from a successful response is exposed for loading the
 * following page. A null anchor means the first page, and a separate flag holds whether gallery
 * view is chosen.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository

class QRCodeViewModel (application: Application):AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long?>()

    private val _result = _pageAnchor.switchMap {
        QRCodeDataRepository.listDoorAccessQRKeyNew(application, ListDoorAccessQRKeyNewCommand().apply {
            pageAnchor = it
        })
    }

    /**
     * A new LiveData is built per result and stays null on failure, so a failed page leaves no
     * anchor to continue from.
     */
    private val _nextPageAnchor = _result.switchMap { result ->
        MutableLiveData<Long?>(null).also { pageAnchor ->
            if (result.isSuccess) {
                pageAnchor.value = result.getOrNull()?.response?.nextAnchor
            }
        }
    }

    fun pullUp(pageAnchor: Long? = null) {
        _pageAnchor.value = pageAnchor
    }
    fun isFirstPage():Boolean =
        _pageAnchor.value == null

    val result: LiveData<Result<ListDoorAccessQRKeyNewRestResponse>>
        get() = _result

    val nextPageAnchor: LiveData<Long?>
        get() = _nextPageAnchor


    fun loadMore() {
        // Reading value works only while nextPageAnchor is observed, and a null next anchor
        // requests the first page again.
        _pageAnchor.value = _nextPageAnchor.value
    }

    fun isGallery(): LiveData<Boolean> {
        return _isGallery
    }

    fun setIsGallery(isGallery: Boolean) {
        _isGallery.value = isGallery
    }

    private val _isGallery = MutableLiveData<Boolean>()
}
