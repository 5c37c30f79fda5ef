package com.taltevo.android.vendor.module.aclink.admin.monitor.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ListCameraLabelRestResponse
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningCommand
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.StringRestResponse

/** Monitor cameras: their labels, the live list, the exception warning switch and the privilege. */
object MonitorDataRepository {

    fun listLabels(context: Context, cmd: ListCameraLabelCommand): LiveData<Result<ListCameraLabelRestResponse>> =
        ListCameraLabelRequest(context, cmd).postForResult()

    /** Sets the exception warning on (1) or off (0); the response is the status now in force. */
    fun switchExceptionWarning(context: Context, status: Byte?): LiveData<Result<StringRestResponse>> =
        SwitchExceptionWarningRequest(context, SwitchExceptionWarningCommand().apply {
            this.organizationId = WorkbenchHelper.getOrgId()
            this.status = status
        }).postForResult()

    fun listCurrentVideo(context: Context, keyWord: String?, cameraId: Long?, status: Byte?, labelId: Long?): LiveData<Result<ListCurrentVideoRestResponse>> =
        ListCurrentVideoRequest(context, ListCurrentVideoCommand().apply {
            this.keyWord = keyWord
            this.cameraId = cameraId
            this.status = status
            this.labelId = labelId
        }).postForResult()

    fun checkMonitorPrivilege(context: Context, appId: Long?, privilegeType: String?): LiveData<Result<CheckMonitorPrivilegeRestResponse>> =
        CheckMonitorPrivilegeRequest(context, CheckAclinkPrivilegeCommand().apply {
            this.appId = appId
            this.privilegeType = privilegeType
            this.organizationId = WorkbenchHelper.getOrgId()
        }).postForResult()
}
