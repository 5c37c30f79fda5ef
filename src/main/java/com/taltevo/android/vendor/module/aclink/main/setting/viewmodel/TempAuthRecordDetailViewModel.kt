/*
 * Holds one door authorization record, parsed from a JSON string, and turns its fields into
 * display-ready LiveData for a detail screen. setData stores the raw JSON in saved state and sets
 * the parsed record, from which every field mapping derives. cancel then fires a delete request
 * for that record's id, and response reduces the request result to a success flag. setData must
 * run before cancel, since the delete reads the id from the loaded record.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import java.util.Date

class TempAuthRecordDetailViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
): AndroidViewModel(application) {

    /**
     * Empty until setData runs, so none of the mappings below emit before then.
     */
    private val _data = MutableLiveData<DoorAuthDTO>()
    val authStatus = _data.map { it?.status }
    val nickname = _data.map {
        // Blank or missing text falls back to the aclink_null string; phone, doorName and
        // description follow the same rule.
        if (it?.nickname.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.nickname
    }
    val phone = _data.map {
        if (it?.phone.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.phone
    }
    val doorName = _data.map {
        if (it?.doorName.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.doorName
    }
    val count = _data.map { it?.validAuthAmount ?: 0 }
    /**
     * A missing timestamp falls back to the current time, so an absent start or end date displays
     * as now.
     */
    val startTime = _data.map { DateUtils.changeDate2String3(Date(it?.validFromMs ?: System.currentTimeMillis())) }
    val endTime = _data.map { DateUtils.changeDate2String3(Date(it?.validEndMs ?: System.currentTimeMillis())) }
    val desc = _data.map {
        if (it?.description.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.description
    }
    /**
     * A null notice counts as FALSE, so the flag is true only for the TRUE code.
     */
    val notice = _data.map { (it?.notice ?: TrueOrFalseFlag.FALSE.code) == TrueOrFalseFlag.TRUE.code }

    // Auth type: 0 = regular, 1 = temporary, anything else = visitor
    val authMethod = _data.map {
        // A missing authType becomes -1 and takes the visitor branch; for example, "admin" with no
        // type yields the server visitor label.
        val type = it?.authType?.toInt() ?: -1
        when (it?.authMethod) {
            "mobile" ->
                when (type) {
                    0 -> application.getString(R.string.aclink_mobile_app_regular_authorize)
                    1 -> application.getString(R.string.aclink_mobile_app_temp_authorize)
                    else -> application.getString(R.string.aclink_mobile_app_visitor_authorize)
                }
            "admin" ->
                when (type) {
                    0 -> application.getString(R.string.aclink_server_app_regular_authorize)
                    1 -> application.getString(R.string.aclink_server_app_temp_authorize)
                    else -> application.getString(R.string.aclink_server_app_visitor_authorize)
                }
            else -> ""
        }
    }

    fun setData(data: String) {
        // Kept under "data" so the JSON outlives process recreation.
        savedStateHandle["data"] = data
        _data.value = GsonHelper.fromJson(data, DoorAuthDTO::class.java)
    }

    private val cancelTrigger = MutableLiveData<Boolean>()
    fun cancel(forceCancel: Boolean = false) {
        this.cancelTrigger.value = forceCancel
    }

    /**
     * Each assignment to the trigger starts a new delete request, even with an unchanged value;
     * the id is read at that moment.
     */
    val result = cancelTrigger.switchMap { forceCancel ->
        val cmd = AclinkDeleteByIdCommand().apply {
            id = _data.value?.id
        }
        DataRepository.deleteDoorAuth(application, cmd)
    }

    val response = result.switchMap {
        val liveData = MutableLiveData(false)
        if (it.isSuccess) {
            // True only when the Result succeeded and its errorCode equals SUCCESS_CODE; a failed
            // Result leaves false.
            liveData.value = it.getOrNull()?.errorCode == RestRequestBase.SUCCESS_CODE
        }
        liveData
    }
}
