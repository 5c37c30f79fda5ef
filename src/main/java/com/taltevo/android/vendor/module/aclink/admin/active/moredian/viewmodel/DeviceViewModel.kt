/*
 * Loads one door access by door id and hardware id and exposes it as LiveData. getDoorAccessById
 * builds a command and stores it in _cmd. Through switchMap this triggers a repository lookup, and
 * the response's DTO is published via getDevice. Nothing is fetched until a command is set and the
 * device LiveData is observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository

class DeviceViewModel(application: Application) : AndroidViewModel(application) {
    private val _cmd = MutableLiveData<GetDoorAccessByIdCommand>()
    private val _resource = Transformations.switchMap(_cmd) { cmd ->
        MoredianDataRepository.getDoorAccessById(
            application,
            cmd
        )
    }
    private val _device = Transformations.switchMap(_resource) { result ->
        MutableLiveData<DoorAccessDTO>(null).apply {
            if (result.isSuccess) {
                val response = result.getOrNull()
                this.value = response?.response
            }
        }
    }

    fun getDoorAccessById(doorId: Long, hardwareId: String) {
        // Setting _cmd replaces any earlier command, and switchMap drops the earlier lookup, so
        // only the latest request's result is delivered.
        GetDoorAccessByIdCommand().apply {
            this.doorId = doorId
            this.hardwareId = hardwareId
        }.let {
            _cmd.value = it
        }
    }

    fun getDevice(): LiveData<DoorAccessDTO> {
        return _device
    }
}
