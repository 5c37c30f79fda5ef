package com.taltevo.android.vendor.module.aclink.admin.monitor.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand
import com.taltevo.aclink.rest.aclink.ListCurrentVideoRestResponse
import com.taltevo.aclink.rest.aclink.monitor.ListCameraLabelRestResponse
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningCommand
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse

class ListCameraLabelRequest(context: Context, cmd: ListCameraLabelCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listCameraLabel")
        setResponseClazz(ListCameraLabelRestResponse::class.java)
    }
}

class SwitchExceptionWarningRequest(context: Context, cmd: SwitchExceptionWarningCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/switchExceptionWarning")
        setResponseClazz(StringRestResponse::class.java)
    }
}

class ListCurrentVideoRequest(context: Context, cmd: ListCurrentVideoCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listCurrentVideo")
        setResponseClazz(ListCurrentVideoRestResponse::class.java)
    }
}

class CheckMonitorPrivilegeRequest(context: Context, cmd: CheckAclinkPrivilegeCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/checkMonitorPrivilege")
        setResponseClazz(CheckMonitorPrivilegeRestResponse::class.java)
    }
}
