/*
 * Loads one page of door access passwords for each anchor and flattens it into a single list of
 * keys. setPageAnchor starts a repository request through switchMap. Each result becomes a fresh
 * list: top keys first, marked "top", then ordinary keys. Each result also records the anchor of
 * the following page. isLoadMore treats a null anchor as a first-page load.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import timber.log.Timber

class PasswordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Anchor of the page being requested; every new value, including null, triggers a repository
     * request while result or keys is observed.
     */
    private val _pageAnchor: MutableLiveData<Long> = MutableLiveData()
    /**
     * Written only from the keys pipeline, so it is updated only while keys has an observer.
     */
    private val _nextPageAnchor: MutableLiveData<Long> = MutableLiveData()

    private val _result: LiveData<Result<ListDoorAccessPasswordsRestResponse>> =
        _pageAnchor.switchMap { anchor ->
            return@switchMap PasswordDataRepository.listDoorAccessPasswords(
                application,
                anchor
            )
        }

    val result : LiveData<Result<ListDoorAccessPasswordsRestResponse>> = _result
    
    /**
     * On failure, a null payload or an empty body, the emitted list stays empty, so observers get
     * an empty list rather than no value.
     */
    private val _keys: LiveData<ArrayList<DoorAuthDTO>> = _result.switchMap {
        val keys = ArrayList<DoorAuthDTO>()
        val data: MutableLiveData<ArrayList<DoorAuthDTO>> = MutableLiveData(keys)
        if (it.isSuccess) {
            it.getOrNull()?.let { result ->
                _nextPageAnchor.value = result.response?.nextPageAnchor

                // An empty JSON body counts as no response
                if (result.response != null && result.response.toString() != "{}") {
                    val list: ArrayList<DoorAuthDTO> = ArrayList()

                    Timber.i((result.response.topKeys.isNullOrEmpty()).toString())
                    if (!result.response.topKeys.isNullOrEmpty()) {
                        for (item in result.response.topKeys) {
                            // The "top" description is what marks these entries once they are
                            // merged with ordinary keys; it changes the response objects in place.
                            item.description = "top"
                        }

                        list.addAll(result.response.topKeys)
                    }

                    Timber.i((result.response.keys.isNullOrEmpty()).toString())
                    if (!result.response.keys.isNullOrEmpty()) {
                        list.addAll(result.response.keys)
                    }

                    data.value = list
                }
            }
        }

        return@switchMap data
    }

    val keys: LiveData<ArrayList<DoorAuthDTO>> = _keys

    fun setPageAnchor(pageAnchor : Long?) {
        this._pageAnchor.value = pageAnchor
    }
    
    /**
     * True when the current request carries an anchor, meaning it continues a list rather than
     * loading its first page.
     */
    fun isLoadMore() : Boolean {
        return _pageAnchor.value != null
    }
    
    /**
     * The anchor of the page after the last one loaded; null when there is none.
     */
    fun getNextPageAnchor() = _nextPageAnchor.value
}
