/*
 * Provides leave statistics from face recognition in the same way, through a command-driven
 * LiveData chain. mCmdLiveData feeds a switchMap that asks DataRepository for a response, and the
 * total, auth-type counts and time-bucketed lists are each mapped from that shared response. The
 * request starts once any derived LiveData gains an active observer.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class LeaveStatisticsViewModel (application: Application, cmd: FaceRecStaticCommand) : AndroidViewModel(application) {
    /**
     * This placeholder is replaced in init, so every getter maps the command-driven response
     * rather than this empty source.
     */
    private var restResponseBase: LiveData<RestResponseBase> = MutableLiveData()

    private val mCmdLiveData = MutableLiveData<FaceRecStaticCommand>()

    init {
        mCmdLiveData.value = cmd
        restResponseBase = getFaceRecStatistics()

    }


    private fun getFaceRecStatistics() = mCmdLiveData.switchMap { cmd ->
        DataRepository.getFaceRecStatistics(getApplication(), cmd)
    }

    fun getLeaveTotal(): LiveData<Long> = restResponseBase.switchMap { responseBase ->
        DataRepository.getLeaveTotal(responseBase)
    }

    fun getLeaveAuthTypeCount(): LiveData<Array<Long>> = restResponseBase.switchMap { responseBase ->
        DataRepository.getLeaveAuthTypeCount(responseBase)
    }

    fun getLeaveDataByTime(): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> = restResponseBase.switchMap { responseBase ->
        DataRepository.getLeaveDataByTime(responseBase)
    }


    /**
     * setValue throws off the main thread. While the chain is observed, each call re-runs the
     * switchMap lambda and so makes a new repository request.
     */
    fun setCmd(cmd: FaceRecStaticCommand) {
        mCmdLiveData.value = cmd
    }

    /**
     * Reports the axis of the current command, or the per-day code if none is set.
     */
    fun getTimeAxisType():Byte {
            if (mCmdLiveData.value != null) {
                return mCmdLiveData.value!!.timeAxisType
            }
            return TimeAxisType.PER_DAY.code
    }
}
