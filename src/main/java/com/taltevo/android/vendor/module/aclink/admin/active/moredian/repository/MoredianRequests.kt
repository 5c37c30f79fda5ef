/*
 * Declares one RestRequestBase subclass for each server call that MoredianDataRepository makes.
 * Each constructor passes the context, and the command when the call takes one, to the base class.
 * Its init block then sets the API path and the response class the reply is read into. Only
 * GetMoredianActiveIntroUrlRequest is built from the context alone.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository

import android.content.Context
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRestResponse
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand

/** The address of the Moredian activation guide. */
class GetMoredianActiveIntroUrlRequest(context: Context) : RestRequestBase(context) {
    init {
        setOriginApi("/aclink/getMoredianActiveIntroUrl")
        setResponseClazz(StringRestResponse::class.java)
    }
}

/**
 * Deletes the door whose id is in the command; the reply is read as a plain RestResponseBase.
 */
class DeleteDoorAccessRequest(context: Context, cmd: AclinkDeleteByIdCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/deleteDoorAccess")
        setResponseClazz(RestResponseBase::class.java)
    }
}

/**
 * Fetches one door for the command; the reply is read as GetDoorAccessByIdRestResponse.
 */
class GetDoorAccessByIdRequest(context: Context, cmd: GetDoorAccessByIdCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/getDoorAccessById")
        setResponseClazz(GetDoorAccessByIdRestResponse::class.java)
    }
}

/** One page of the doors an owner administers. */
class SearchDoorAccessRequest(context: Context, cmd: QueryDoorAccessAdminCommand) : RestRequestBase(context, cmd) {
    /**
     * Its reply class is the same one used for the hardware-id lookups, including the Weigen
     * check.
     */
    init {
        setOriginApi("/aclink/searchDoorAccess")
        setResponseClazz(GetDoorAccessByHardwareIdRestResponse::class.java)
    }
}

/**
 * Activates a third-party device. The reply is read as a plain RestResponseBase, so it carries
 * only the base response fields.
 */
class ThirdPartActivingRequest(context: Context, cmd: ThirdPartActivingCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/thirdPartActiving")
        setResponseClazz(RestResponseBase::class.java)
    }
}

/** The dynamic password of a third-party device, as the string response. */
class ThirdPartCustomConfigRequest(context: Context, cmd: ThirdPartCustomConfigCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/thirdPartCustomConfig")
        setResponseClazz(StringRestResponse::class.java)
    }
}

/**
 * Lists the user's projects for a module; its path is under /acl, not /aclink like the other
 * requests here.
 */
class ListUserRelatedProjectByModuleRequest(context: Context, cmd: ListUserRelatedProjectByModuleCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/acl/listUserRelatedProjectByModule")
        setResponseClazz(ListUserRelatedProjectByMenuIdRestResponse::class.java)
    }
}
