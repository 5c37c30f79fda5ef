/*
 * Runs three separate request chains built from LiveData switchMap. In each chain a trigger value
 * starts a FaceEntryDataRepository call, and later LiveData reduce the Result to a value for the
 * screen. A chain stays idle until its trigger method (getConfig, watch or refresh) is called and
 * its output is observed. The request lambdas ignore the Boolean trigger value, so every set,
 * whatever forceRefresh is, starts the request again.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.FindUserByPhoneCommand
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.aclink.rest.aclink.FindUserByPhoneRestResponse
import com.taltevo.aclink.rest.aclink.GetPhotoAuditConfigRestResponse
import com.taltevo.aclink.rest.aclink.face.SwitchPhotoAuditConfigCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.rest.StringRestResponse
import kotlin.Result
import timber.log.Timber

class FaceEntryViewModel(application: Application) : AndroidViewModel(application) {

    private val _getConfig = MutableLiveData<Boolean>()
    /**
     * The command is rebuilt on every trigger, so the namespace and community id are read at that
     * moment; after a community change, the next getConfig call asks about the new community.
     */
    private val _config: LiveData<Result<GetPhotoAuditConfigRestResponse>> = _getConfig.switchMap {
        val command = SwitchPhotoAuditConfigCommand()
        val baseConfig = TaltevoApp.getBaseConfig()
        command.namespaceId = baseConfig.namespace
        command.ownerId = CommunityHelper.getCommunityId()
        command.ownerType = AclinkValueOwnerType.COMMUNITY.code
        FaceEntryDataRepository.getPhotoAuditConfig(
            application,
            command
        )
    }

    fun getConfig(forceRefresh: Boolean = false) {
        _getConfig.value = forceRefresh
    }

    /**
     * Emits true only when needCheck is 1 and uploadPhoto is 0. For example, needCheck 1 with
     * uploadPhoto 1 gives false. A failed Result or a null response also gives false.
     */
    private val _switch: LiveData<Boolean> = _config.switchMap {
        val flag = MutableLiveData(false)
        if (it.isSuccess) {
            val response = it.getOrNull()
            if (response?.response?.needCheck == 1.toByte() && response.response?.uploadPhoto == 0.toByte()) {
                flag.value = true
            }
        }
        Timber.i("$it, ${it.isSuccess}, ${flag.value}")
        flag
    }

    val switch: LiveData<Boolean> get() = _switch



    private val _phone = MutableLiveData<String>()

    /**
     * Uses setValue, so call it on the main thread. Each call, even with the same number, starts a
     * new lookup.
     */
    fun watch(phone: String) {
        _phone.value = phone
    }

    private val _findUserResult: LiveData<Result<FindUserByPhoneRestResponse>> =
        _phone.switchMap {
            val command = FindUserByPhoneCommand()
            val baseConfig = TaltevoApp.getBaseConfig()
            command.namespaceId = baseConfig.namespace
            command.ownerId = CommunityHelper.getCommunityId()
            command.ownerType = AclinkValueOwnerType.COMMUNITY.code
            command.phone = it
            FaceEntryDataRepository.findUserByPhone(
                application,
                command
            )
        }

    val findUserResult: LiveData<Result<FindUserByPhoneRestResponse>> get() = _findUserResult

    /**
     * A failed lookup or a missing body emits null, so observers of user must handle null.
     */
    private val _user: LiveData<FindUserByPhoneResponse> = _findUserResult.switchMap {
        val user = MutableLiveData<FindUserByPhoneResponse>(null)
        if (it.isSuccess) {
            val resp = it.getOrNull()
            user.value = resp?.response
        }
        Timber.i("$it, ${it.isSuccess}, ${user.value}")
        user
    }

    val user: LiveData<FindUserByPhoneResponse> get() = _user





    /**
     * Same pattern as _getConfig: refresh sets a value, and the chain below fetches the upload
     * intro text.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    private val _result = reloadTrigger.switchMap {
        FaceEntryDataRepository.getUploadIntro(
            application
        )
    }

    val result: LiveData<Result<StringRestResponse>> get() = _result

    /**
     * Failure or missing text becomes null here, and _uploadIntro turns null into an empty string,
     * so uploadIntro never emits null.
     */
    private val _response: LiveData<String?> = _result.switchMap {
        val response = MutableLiveData<String?>(null)
        if (it.isSuccess) {
            val resp = it.getOrNull()
            response.value = resp?.response
        }
        response
    }

    private val _uploadIntro: LiveData<String> = _response.switchMap {
        MutableLiveData(it ?: "")
    }

    val uploadIntro: LiveData<String> get() = _uploadIntro
}
