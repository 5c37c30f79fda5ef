/*
 * Each function builds one REST request and turns it into a LiveData through postForResult, with a
 * fresh request and LiveData per call. Most functions return that Result LiveData directly. The
 * activation and dynamic-password calls are passed through toResource instead, which gives them a
 * Resource LiveData that starts as loading and then becomes success or error.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRestResponse
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand

/**
 * Door devices of the admin side (Moredian face devices and the device lists) and the projects
 * the admin may manage.
 */
object MoredianDataRepository {

    fun getMoredianActiveIntroUrl(context: Context): LiveData<Result<StringRestResponse>> =
        GetMoredianActiveIntroUrlRequest(context).postForResult()

    /**
     * The single id is wrapped in an AclinkDeleteByIdCommand before sending.
     */
    fun deleteDoorAccess(context: Context, id: Long): LiveData<Result<RestResponseBase>> =
        DeleteDoorAccessRequest(context, AclinkDeleteByIdCommand().apply { this.id = id }).postForResult()

    fun getDoorAccessById(context: Context, cmd: GetDoorAccessByIdCommand): LiveData<Result<GetDoorAccessByIdRestResponse>> =
        GetDoorAccessByIdRequest(context, cmd).postForResult()

    fun searchDoorAccess(context: Context, cmd: QueryDoorAccessAdminCommand): LiveData<Result<GetDoorAccessByHardwareIdRestResponse>> =
        SearchDoorAccessRequest(context, cmd).postForResult()

    /**
     * Callers get a Resource instead of a Result; toResource does the conversion.
     */
    fun thirdPartActiving(context: Context, cmd: ThirdPartActivingCommand): MutableLiveData<Resource<RestResponseBase>> =
        toResource(ThirdPartActivingRequest(context, cmd).postForResult())

    fun getDynamicPwd(context: Context, cmd: ThirdPartCustomConfigCommand): MutableLiveData<Resource<RestResponseBase>> =
        toResource(ThirdPartCustomConfigRequest(context, cmd).postForResult())

    fun selectProject(context: Context, cmd: ListUserRelatedProjectByModuleCommand): MutableLiveData<Result<ListUserRelatedProjectByMenuIdRestResponse>> =
        ListUserRelatedProjectByModuleRequest(context, cmd).postForResult()

    /** Loading until the answer comes, then success with the response or error with its text. */
    private fun toResource(source: LiveData<Result<RestResponseBase>>): MutableLiveData<Resource<RestResponseBase>> {
        // Starts as loading with no data, so an observer sees a state before the answer arrives.
        val data = MutableLiveData<Resource<RestResponseBase>>(Resource.loading(null))
        // fold keeps the response as the data of a success. A failure keeps only the throwable's
        // message, which is empty when the throwable has none. Every later value of source
        // replaces the resource.
        source.observeForever { result ->
            data.value = result.fold(
                { Resource.success(it) },
                { Resource.error(it.message ?: "", null) }
            )
        }
        // Returned at once; its value changes when source answers.
        return data
    }
}
