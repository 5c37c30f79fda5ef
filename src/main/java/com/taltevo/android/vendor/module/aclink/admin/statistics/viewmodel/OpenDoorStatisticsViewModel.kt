/*
 * Serves statistics on door openings to the UI from an AppDoorOpenStaticCommand. The command flows
 * through switchMap into DataRepository.appDoorOpenStatic, and the resulting response LiveData is
 * shared by four getters: total, auth totals, open-method counts and per-time data. Replacing the
 * command through setCmd re-queries, and every observed getter re-derives its value.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class OpenDoorStatisticsViewModel(application: Application, cmd: AppDoorOpenStaticCommand) : AndroidViewModel(application) {
    private var restResponseBase: LiveData<RestResponseBase> = MutableLiveData()

    private val mCmdLiveData = MutableLiveData<AppDoorOpenStaticCommand>()

    init {
        mCmdLiveData.value = cmd
        restResponseBase = appDoorOpenStatic()
    }

    private fun appDoorOpenStatic() = mCmdLiveData.switchMap { cmd ->
        DataRepository.appDoorOpenStatic(getApplication(), cmd)
    }

    /**
     * Each call wraps restResponseBase in a new switchMap, so two calls give two separate LiveData
     * objects. Callers should observe the instance they were returned.
     */
    fun getOpenDoorTotalCount(): LiveData<Long> = restResponseBase.switchMap { responseBase ->
        DataRepository.getTotal(responseBase)
    }

    fun getOpenDoorAuthTotalCount(): LiveData<Array<Long>> = restResponseBase.switchMap { responseBase ->
        DataRepository.getAuthTotal(responseBase)
    }

    fun getOpenDoorMethodCount(): LiveData<Array<Long>> = restResponseBase.switchMap { responseBase ->
        DataRepository.getOpenDoorMethodCount(responseBase)
    }

    fun getOpenDoorDataByTime(): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> = restResponseBase.switchMap { responseBase ->
        DataRepository.getOpenDoorDataByTime(responseBase)
    }

    /**
     * This must be called on the main thread. The new command reaches appDoorOpenStatic only while
     * some derived LiveData is observed.
     */
    fun setCmd(cmd: AppDoorOpenStaticCommand) {
        mCmdLiveData.value = cmd
    }

    /**
     * Falls back to the per-day code only when the holder has no command.
     */
    fun getTimeAxisType(): Byte {
        if (mCmdLiveData.value != null) {
            return mCmdLiveData.value!!.timeAxisType
        }
        return TimeAxisType.PER_DAY.code
    }
}
