/*
 * A thin, stateless view model that forwards Moredian activation, dynamic password and project
 * selection requests to MoredianDataRepository. It returns the repository's LiveData directly.
 * Only selectProject does work of its own: it builds the query command from its arguments and the
 * stored user id.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.preferences.LocalPreferences
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse
import com.taltevo.rest.community.CommunityFetchType
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand

class MoredianViewModel : ViewModel() {

     /**
      * Passes the command through unchanged; the repository's Resource LiveData carries loading
      * and error state to the caller.
      */
     fun thirdPartActiving(context: Context, cmd: ThirdPartActivingCommand) : MutableLiveData<Resource<RestResponseBase>> {
        return MoredianDataRepository.thirdPartActiving(context, cmd)
    }

     fun getDynamicPwd(context: Context, cmd: ThirdPartCustomConfigCommand) : MutableLiveData<Resource<RestResponseBase>> {
        return MoredianDataRepository.getDynamicPwd(context, cmd)
    }

    /**
     * A zero id is treated as not given, so that field of the command stays at its default.
     * Example: selectProject(ctx, 12, 0, 5) sets organizationId 12 and appId 5 and leaves moduleId
     * unset. The user id always comes from LocalPreferences, and the fetch type limits the query
     * to communities only.
     */
    fun selectProject(context: Context,organizationId: Long,moduleId:Long,appId:Long) : MutableLiveData<Result<ListUserRelatedProjectByMenuIdRestResponse>> {
        val cmd = ListUserRelatedProjectByModuleCommand()
        if(organizationId != 0L){
            cmd.organizationId = organizationId
        }
        if(moduleId != 0L){
            cmd.moduleId = moduleId
        }
        if(appId != 0L){
            cmd.appId = appId
        }
        cmd.userId = LocalPreferences.getUid(context)
        cmd.communityFetchType = CommunityFetchType.ONLY_COMMUNITY.code
        return MoredianDataRepository.selectProject(context, cmd)
    }
}
