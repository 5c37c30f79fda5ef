/*
 * Drives two independent server calls for a door password: verifying a check code and setting a
 * new password. Each trigger method stores a command in a MutableLiveData. A switchMap turns that
 * command into a repository request, and a second switchMap unwraps the result into its response
 * body. Failed calls, missing payloads and empty "{}" bodies all surface as null on result or
 * resp. Requests run only while the matching LiveData is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.CheckCodeRestResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository

class UpdatePasswordViewModel(application : Application) : AndroidViewModel(application) {

    private val _cmd: MutableLiveData<CheckCodeCommand> = MutableLiveData()
    /**
     * A new command object is built on each checkCode call, so repeating the same code and id
     * still issues a new request.
     */
    private val _resource: LiveData<Result<CheckCodeRestResponse>> = _cmd.switchMap {
        return@switchMap PasswordDataRepository.checkCode(
            application,
            it
        )
    }
    private val _result: LiveData<CheckCodeResponse?> = _resource.switchMap { response ->
        val data : MutableLiveData<CheckCodeResponse?> = MutableLiveData(null)
        if (response.isSuccess) {
            response.getOrNull()?.let {
                // A body that prints as "{}" is treated as no response, so observers see null just
                // as for a failure.
                val result = if (it.response.toString() == "{}") null else it
                data.value = result?.response
            }
        }

        return@switchMap data
    }

    val result : LiveData<CheckCodeResponse?> = _result
    
    fun checkCode(checkCode : String, authId : Long) {
        _cmd.value = CheckCodeCommand().also { cmd ->
            cmd.checkCode = checkCode
            cmd.authId = authId
        }
    }

    private val _command: MutableLiveData<YunDingUpdateCodeCommand> = MutableLiveData()
    private val _response: LiveData<Result<YundingUpdateCodeRestResponse>> = _command.switchMap { command ->
        return@switchMap PasswordDataRepository.yunDingUpdateCode(application, command)
    }

    /**
     * Each result gets a fresh LiveData seeded with null, so a failed call emits null rather than
     * keeping the previous response.
     */
    private val _resp : LiveData<YunDingUpdateCodeResponse?> = _response.switchMap { result ->
        val data : MutableLiveData<YunDingUpdateCodeResponse?> = MutableLiveData(null)
        if (result.isSuccess) {
            result.getOrNull()?.let {
                val value = if (it.response.toString() == "{}") null else it
                data.value = value?.response
            }
        }

        return@switchMap data
    }

    val resp : LiveData<YunDingUpdateCodeResponse?> = _resp

    fun updatePassword(authId : Long, password : String) {
        _command.value = YunDingUpdateCodeCommand().also { cmd ->
            cmd.authId = authId
            cmd.password = password
        }
    }

    /**
     * Returns the password of the latest update request, or an empty string if updatePassword has
     * not been called yet.
     */
    fun getPassword() : String {
        return _command.value?.password ?: ""
    }
}
