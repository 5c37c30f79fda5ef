package com.taltevo.android.vendor.module.aclink.admin.statistics

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticRestResponse
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeResponse
import com.taltevo.aclink.rest.aclink.FaceRecRecordDTO
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.FaceRecStaticRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.RestResponseBase

/**
 * Door statistics of a community: face recognition enter/leave records and app door openings.
 * A request gives the response, or on failure a bare RestResponseBase with the error code and
 * text; the readers below give zeros and empty lists for anything but their own response.
 */
object DataRepository {

    fun getFaceRecStatistics(context: Context, cmd: FaceRecStaticCommand): LiveData<RestResponseBase> =
        answer(FaceRecStaticRequest(context, cmd).postForResult())

    fun appDoorOpenStatic(context: Context, cmd: AppDoorOpenStaticCommand): LiveData<RestResponseBase> =
        answer(AppDoorOpenStaticRequest(context, cmd).postForResult())

    fun getEnterTotal(responseBase: RestResponseBase): LiveData<Long> =
        MutableLiveData((responseBase as? FaceRecStaticRestResponse)?.response?.enterTotal ?: 0L)

    fun getLeaveTotal(responseBase: RestResponseBase): LiveData<Long> =
        MutableLiveData((responseBase as? FaceRecStaticRestResponse)?.response?.leaveTotal ?: 0L)

    /** Regular, temporary and unauthorized entries. */
    fun getEnterAuthTypeCount(responseBase: RestResponseBase): LiveData<Array<Long>> {
        val response = (responseBase as? FaceRecStaticRestResponse)?.response
        return MutableLiveData(authTypeCount(response?.enterTotal, response?.enter))
    }

    /** Regular, temporary and unauthorized leaves. */
    fun getLeaveAuthTypeCount(responseBase: RestResponseBase): LiveData<Array<Long>> {
        val response = (responseBase as? FaceRecStaticRestResponse)?.response
        return MutableLiveData(authTypeCount(response?.leaveTotal, response?.leave))
    }

    fun getEnterDataByTime(responseBase: RestResponseBase): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> =
        MutableLiveData(byAuthType((responseBase as? FaceRecStaticRestResponse)?.response?.enter))

    fun getLeaveDataByTime(responseBase: RestResponseBase): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> =
        MutableLiveData(byAuthType((responseBase as? FaceRecStaticRestResponse)?.response?.leave))

    /** The enter and leave records behind the statistics, newest first. */
    fun getRecords(responseBase: RestResponseBase): List<FaceRecRecordDTO> =
        (responseBase as? FaceRecStaticRestResponse)?.response?.records ?: emptyList()

    fun getTotal(responseBase: RestResponseBase): LiveData<Long> =
        MutableLiveData((responseBase as? AppDoorOpenStaticRestResponse)?.response?.openTotal ?: 0L)

    /** Openings with a regular and with a temporary authorization. */
    fun getAuthTotal(responseBase: RestResponseBase): LiveData<Array<Long>> {
        val response = (responseBase as? AppDoorOpenStaticRestResponse)?.response
        return MutableLiveData(arrayOf(response?.permOpen ?: 0L, response?.tempOpen ?: 0L))
    }

    /** Openings by Bluetooth, QR code and remote. */
    fun getOpenDoorMethodCount(responseBase: RestResponseBase): LiveData<Array<Long>> {
        val response = (responseBase as? AppDoorOpenStaticRestResponse)?.response
        return MutableLiveData(arrayOf(response?.btOpen ?: 0L, response?.qrOpen ?: 0L, response?.remoteOpen ?: 0L))
    }

    fun getOpenDoorDataByTime(responseBase: RestResponseBase): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> =
        MutableLiveData(byAuthType((responseBase as? AppDoorOpenStaticRestResponse)?.response?.byTime))

    private fun answer(source: LiveData<Result<RestResponseBase>>): LiveData<RestResponseBase> {
        val data = MutableLiveData<RestResponseBase>()
        source.observeForever { result ->
            data.value = result.getOrElse { e ->
                RestResponseBase().apply {
                    errorCode = (e as? com.bumptech.glide.load.HttpException)?.statusCode ?: -1
                    errorDescription = e.message
                }
            }
        }
        return data
    }

    private fun authTypeCount(total: Long?, byTime: DoorStatisticByTimeResponse?): Array<Long> {
        val regular = byTime?.dtos?.sumOf { it.count ?: 0L } ?: 0L
        val temporary = byTime?.tempDtos?.sumOf { it.count ?: 0L } ?: 0L
        return arrayOf(regular, temporary, (total ?: 0L) - regular - temporary)
    }

    /** The regular slots under DoorAuthType.FOREVER's code, the temporary ones under TEMPERATE's. */
    private fun byAuthType(byTime: DoorStatisticByTimeResponse?): SparseArray<MutableList<DoorStatisticByTimeDTO>> =
        SparseArray<MutableList<DoorStatisticByTimeDTO>>().apply {
            put(DoorAuthType.FOREVER.code.toInt(), byTime?.dtos.orEmpty().toMutableList())
            put(DoorAuthType.TEMPERATE.code.toInt(), byTime?.tempDtos.orEmpty().toMutableList())
        }
}
