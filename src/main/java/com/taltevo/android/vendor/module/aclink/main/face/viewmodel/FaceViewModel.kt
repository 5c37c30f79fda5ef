/*
 * Loads the user's face-recognition photo data through FaceDataRepository and turns it into
 * LiveData for the screen. Calling refresh sets reloadTrigger, which starts a repository request
 * into _result; _response holds the inner response, or null on failure. From _response come error,
 * syncStatus, uploadIntro, communityPhotoList, syncFail and the photo list, and the chosen photo
 * feeds avatar and uploadTime. A separate trigger chain fetches the privacy policy text when
 * getPrivatePolicy() is called. An MMKV store is shared with syncStatus and uploadIntro, and each
 * transformation runs only while its output has active observers.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.common.TrueOrFalseFlag
import com.tencent.mmkv.MMKV
import timber.log.Timber

class FaceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * syncStatus reads the is_face_timeout and is_i_know flags from this store, and uploadIntro
     * writes into it.
     */
    private val kv = MMKV.mmkvWithID("aclink")

    // region: result
    private val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * Each trigger value starts a new repository LiveData, and switchMap stops listening to the
     * previous one, so a late reply from an older request is not delivered; the Boolean itself is
     * ignored here.
     */
    private val _result: LiveData<Result<ListFacialRecognitionPhotoByUserRestResponse>> = Transformations.switchMap(reloadTrigger) {
        FaceDataRepository.listFacialRecognitionPhotoByUser(application)
    }
    // endregion
    val result: LiveData<Result<ListFacialRecognitionPhotoByUserRestResponse>>
        get() = _result

    // region: error
    private val _response = Transformations.switchMap(_result) {
        // A failed Result emits null, so every downstream value treats a failed load the same as
        // an empty response.
        val res = MutableLiveData<ListFacialRecognitionPhotoByUserResponse?>(null)
        if (it.isSuccess) {
            res.value = it.getOrNull()?.response
        }
        res
    }
    /**
     * Empty string means no error; otherwise errorType 0 to 3 picks one of four label prefixes and
     * any other value, including null, picks the catch-all label, always followed by errorMsg.
     */
    val error: LiveData<String> = Transformations.map(_response) {
        if (!it?.errorMsg.isNullOrEmpty()) {
            when (it?.errorType) {
                0.toByte() -> "照片原因: ${it?.errorMsg ?: ""}"
                1.toByte() -> "门禁原因: ${it?.errorMsg ?: ""}"
                2.toByte() -> "网络原因: ${it?.errorMsg ?: ""}"
                3.toByte() -> "服务器原因: ${it?.errorMsg ?: ""}"
                else -> "其他情况: ${it?.errorMsg ?: ""}"
            }
        } else {
            ""
        }
    }
    // endregion

    // region: photo
    private val _photos = Transformations.map(_response) {
        // A null response becomes an empty list, so _photo sees null and keeps its null value.
        it?.listPhoto ?: listOf()
    }
    /**
     * Picks the photo to show: for [AUDITFAILED, AUDITSUCCEESSED] it returns the second entry,
     * while for [AUDITING, AUDITSUCCEESSED] or a list of three entries it returns the first.
     */
    private val _photo = Transformations.switchMap(_photos) {
        val res = MutableLiveData<FaceRecognitionPhotoDTO?>(null)
        if (!it.isNullOrEmpty()) {
            // 第一张审核失败且第二张审核成功时,取审核成功的照片
            if (it.size == 2 && it[0] != null && it[0].status != null) {
                if (it[0].status == AclinkPhotoStatus.AUDITFAILED.code
                    && it[1] != null && it[1].status != null && it[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                    res.value = it[1]
                    return@switchMap res
                }
            }
            Timber.i("it0: ${it[0]}")
            res.value = it[0]
        }
        res
    }
    // endregion

    val photo: LiveData<FaceRecognitionPhotoDTO?>
        get() = _photo

    // region: avatar
    val avatar: LiveData<String> = Transformations.map(_photo) {
        it?.imgUrl ?: ""
    }
    // endregion

    // region: uploadTime
    val uploadTime: LiveData<String> = Transformations.switchMap(_photo) {
        // Stays empty when there is no photo or no createTime, so the view can show a blank field.
        val res = MutableLiveData<String>("")
        if (it != null && it.createTime != null) {
            res.value = DateUtils.changeDate2String3(it.createTime)
        }
        res
    }
    // endregion

    // region: syncStatus
    val syncStatus = Transformations.switchMap(_response) {
        // Defaults to NOT_UPLOADED and keeps it for any branch below that sets nothing, such as a
        // first photo AUDITFAILED in a list of three, or a second photo that is not
        // AUDITSUCCEESSED.
        val res = MutableLiveData(FaceSyncStatus.NOT_UPLOADED.code)

        if (it != null && !it.listPhoto.isNullOrEmpty()) {
            if (it.listPhoto[0].status != null) {
                // Without a hasFaceAuth value equal to TRUE, the result is NOT_AUTH whatever the
                // photo status is.
                if (it.hasFaceAuth != null && it.hasFaceAuth == TrueOrFalseFlag.TRUE.code) {
                    if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITING.code) {
                        if (kv.decodeBool("is_face_timeout")) {
                            res.value = FaceSyncStatus.TIMEOUT.code
                        } else {
                            res.value = FaceSyncStatus.AUDITING.code
                        }
                    } else if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITFAILED.code) {
                        if (it.listPhoto.size == 1) {
                            res.value = FaceSyncStatus.AUDIT_FAILURE_RETAKE.code
                        } else if (it.listPhoto.size == 2) {
                            if (it.listPhoto[1].status != null && it.listPhoto[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                                // With [AUDITFAILED, AUDITSUCCEESSED], a stored is_i_know of true
                                // gives UPLOAD_SUCCEED and a missing or false flag gives
                                // AUDIT_FAILURE.
                                if (kv.decodeBool("is_i_know", false)) {
                                    res.value = FaceSyncStatus.UPLOAD_SUCCEED.code
                                } else {
                                    res.value = FaceSyncStatus.AUDIT_FAILURE.code
                                }
                            }
                        }
                    } else {
                        // Statuses other than AUDITING and AUDITFAILED are passed through as the
                        // raw photo status code.
                        res.value = it.listPhoto[0].status
                    }
                } else {
                    res.value = FaceSyncStatus.NOT_AUTH.code
                }
            } else {
                res.value = FaceSyncStatus.NOT_UPLOADED.code
            }
        } else {
            res.value = FaceSyncStatus.NOT_UPLOADED.code
        }

        res
    }
    // endregion

    // region: uploadIntro
    val uploadIntro: LiveData<String> = Transformations.switchMap(_response) {
        val res = MutableLiveData("")
        // Only a non-empty intro is saved, so an empty reply leaves the stored value as it was and
        // emits an empty string.
        if (it != null && !Utils.isNullString(it.uploadIntro)) {
            kv.encode("uploadIntro", it.uploadIntro)

            res.value = it.uploadIntro
        }
        res
    }
    // endregion

    // region: communityPhotoList
    val communityPhotoList: LiveData<List<FacialRecognitionPhotoByUserDTO>> = Transformations.switchMap(_response) {
        val res = MutableLiveData<List<FacialRecognitionPhotoByUserDTO>>(listOf())
        if (it != null && !it.communityPhotoList.isNullOrEmpty()) {
            res.value = it.communityPhotoList
        }
        res
    }
    // endregion

    // region: syncFail
    val syncFail: LiveData<Boolean> = Transformations.switchMap(_response) {
        val res = MutableLiveData(false)
        // True only when the code maps to a known PhotoSyncOperateCode other than SUCCESS; an
        // unrecognised code gives false.
        if (it != null
            && it.systemSyncResult != null
            && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != null
            && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != PhotoSyncOperateCode.SUCCESS) {
            res.value = true
        }
        res
    }
    // endregion

    // region: getPrivatePolicy
    private val privatePolicyTrigger = MutableLiveData<Boolean>()

    private val _privatePolicyResource: LiveData<Result<StringRestResponse>> = Transformations.switchMap(privatePolicyTrigger) {
        FaceDataRepository.getPrivatePolicy(application)
    }
    private val _privatePolicy: LiveData<String> = Transformations.switchMap(_privatePolicyResource) {
        val res = MutableLiveData("")

        // A failed request or a null response gives an empty string instead of an error.
        if (it.isSuccess) {
            res.value = it.getOrNull()?.response ?: ""
        }

        res
    }
    // endregion

    // region: refresh
    fun refresh(forceRefresh: Boolean = false) {
        // setValue must run on the main thread; repeating the same value still fires switchMap and
        // reloads.
        reloadTrigger.value = forceRefresh
    }
    // endregion

    // region: getPrivatePolicy
    fun getPrivatePolicy() {
        // Each call starts a new request, because the trigger fires again even when its value is
        // unchanged.
        privatePolicyTrigger.value = true
    }
    val getPrivatePolicy: LiveData<String>
        get() = _privatePolicy
    // endregion
}
