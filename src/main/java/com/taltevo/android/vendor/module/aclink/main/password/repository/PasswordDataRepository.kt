/*
 * Wraps the door password endpoints as request classes, plus a repository whose calls each return
 * LiveData of a Result. Each request class binds one API path and response type to its command in
 * init. The repository builds or takes the command and calls postForResult, so callers observe the
 * answer instead of waiting on it. The check-code and update-code calls take ready-made commands,
 * while the list and key-info calls build theirs from an anchor or an authId.
 */
package com.taltevo.android.vendor.module.aclink.main.password.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRequest
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.android.volley.vendor.RestRequestBase

/** One page of the user's door passwords; a null anchor is the first page. */
class ListDoorAccessPasswordsCommand(val pageAnchor: Long?)

class ListDoorAccessPasswordsRequest(context: Context, cmd: ListDoorAccessPasswordsCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listDoorAccessPasswords")
        setResponseClazz(ListDoorAccessPasswordsRestResponse::class.java)
    }
}

class CheckCodeRequest(context: Context, cmd: CheckCodeCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/yunding/checkCode")
        setResponseClazz(CheckCodeRestResponse::class.java)
    }
}

class YunDingUpdateCodeRequest(context: Context, cmd: YunDingUpdateCodeCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/yunding/updateCode")
        setResponseClazz(YundingUpdateCodeRestResponse::class.java)
    }
}

/** The user's door passwords: list, one key's info, code check and password change. */
object PasswordDataRepository {
    /**
     * Pass null for the first page.
     */
    fun listDoorAccessPasswords(context: Context, pageAnchor: Long?): LiveData<Result<ListDoorAccessPasswordsRestResponse>> =
        ListDoorAccessPasswordsRequest(context, ListDoorAccessPasswordsCommand(pageAnchor)).postForResult()

    /**
     * Only authId is filled in the command before it is posted.
     */
    fun getUserKeyInfo(context: Context, authId: Long): LiveData<Result<GetUserKeyInfoRestResponse>> =
        GetUserKeyInfoRequest(context, GetUserKeyInfoCommand().also { it.authId = authId }).postForResult()

    fun checkCode(context: Context, cmd: CheckCodeCommand): LiveData<Result<CheckCodeRestResponse>> =
        CheckCodeRequest(context, cmd).postForResult()

    fun yunDingUpdateCode(context: Context, cmd: YunDingUpdateCodeCommand): LiveData<Result<YundingUpdateCodeRestResponse>> =
        YunDingUpdateCodeRequest(context, cmd).postForResult()
}
