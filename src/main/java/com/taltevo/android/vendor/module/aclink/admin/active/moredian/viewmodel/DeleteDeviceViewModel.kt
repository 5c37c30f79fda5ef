/*
 * Deletes a door access by id and reports success as a Boolean. Calling delete pushes the id into
 * _id, which drives a repository call through switchMap. A second switchMap turns the response
 * error code into true or false.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.volley.vendor.RestRequestBase

class DeleteDeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val _id = MutableLiveData<Long>()
    /**
     * Every new id starts a new repository delete, and switchMap stops listening to the previous
     * one. The chain only runs while getResult is observed.
     */
    private val _resource = Transformations.switchMap(_id) { id ->
        MoredianDataRepository.deleteDoorAccess(
            application,
            id
        )
    }
    private val _result = Transformations.switchMap(_resource) { result ->
        MutableLiveData<Boolean>(false).apply {
            if (result.isSuccess) {
                val response = result.getOrNull()
                // A null response counts as error code 0; only a code equal to SUCCESS_CODE yields
                // true.
                val errorCode = response?.errorCode ?: 0
                this.value = errorCode == RestRequestBase.SUCCESS_CODE
            }
        }
    }

    fun delete(id: Long) {
        _id.value = id
    }

    fun getResult(): LiveData<Boolean> {
        return _result
    }
}
