package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest
import com.taltevo.aclink.rest.aclink.CreateDoorVistorRestResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListUserAuthCommand
import com.taltevo.aclink.rest.aclink.ListUserAuthRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.aclink.rest.aclink.SetTopKeyListCommand
import com.taltevo.aclink.rest.aclink.SetTopKeyListRequest
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.rest.RestResponseBase

/**
 * The user's keys on the server: each call sends its request and answers with a LiveData of the
 * response, or of a failure whose HttpException carries the error code (-1: no network).
 */
object KeyDataRepository {

    /** One page of the user's keys (listUserAuth); a null pageAnchor asks for the first page. */
    fun listAesUserKeyByUser(context: Context, pageAnchor: Long?, keyword: String? = null): LiveData<Result<ListUserAuthRestResponse>> =
        ListUserAuthRequest(context, ListUserAuthCommand().also {
            // Null asks for the first page; the anchor of the following page comes back as
            // nextPageAnchor.
            it.pageAnchor = pageAnchor
            // Left null when not searching, as TopKeyActivity does.
            it.keyword = keyword
        }).postForResult()

    fun getUserKeyInfo(context: Context, authId: Long): LiveData<Result<GetUserKeyInfoRestResponse>> =
        GetUserKeyInfoRequest(context, GetUserKeyInfoCommand().also { it.authId = authId }).postForResult()

    /**
     * The order of authIds is the pinned order, as TopKeyActivity sends them from its top list.
     */
    fun setTopKeyList(context: Context, authIds: List<Long>): LiveData<Result<RestResponseBase>> =
        SetTopKeyListRequest(context, SetTopKeyListCommand().also { it.authIds = authIds }).postForResult()

    /**
     * Name and phone go out as given; TempAuthorizeActivity trims them and refuses empty ones
     * before calling.
     */
    fun createDoorVisitor(context: Context, doorId: Long, name: String, phone: String): LiveData<Result<CreateDoorVistorRestResponse>> =
        CreateDoorVisitorRequest(context, CreateDoorVisitorCommand().also {
            it.doorId = doorId
            it.name = name
            it.phone = phone
        }).postForResult()
}
