/*
 * Derives display state for a user's face-recognition photos from one
 * FacialRecognitionPhotoByUserDTO pushed in through setFacialRecognitionPhotoByUserDTO. Every
 * exposed LiveData is a map or switchMap chained off _response: error text, the photo list, the
 * chosen photo with its URL and upload time, a sync status code, upload intro text and a
 * sync-failure flag. The sync status reads flags from the "aclink" MMKV store, and the upload
 * intro is written back to it. Reading the raw DTO back before the first set throws, because its
 * backing field is lateinit.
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
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.rest.common.TrueOrFalseFlag
import com.tencent.mmkv.MMKV
import timber.log.Timber

class FaceCommunityViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO

    var position: Int = 0

    private val kv: MMKV

    private val _response = MutableLiveData<FacialRecognitionPhotoByUserDTO>()

    private val _error: LiveData<String>

    private val _photos: LiveData<List<FaceRecognitionPhotoDTO?>>

    private val _photo: LiveData<FaceRecognitionPhotoDTO?>

    private val _avatar: LiveData<String>

    private val _uploadTime: LiveData<String>

    private val _syncStatus: LiveData<Byte?>

    private val _uploadIntro: LiveData<String>

    private val _syncFail: LiveData<Boolean>

    init {

        kv = MMKV.mmkvWithID("aclink")

        // Yields an empty string when errorMsg is null or empty. Otherwise the message gets a
        // label chosen by errorType, and any code outside 0 to 3 gets the fallback label.
        _error = Transformations.map(_response) {
            var s = ""
            if (it != null) {
                if (!it.errorMsg.isNullOrEmpty()) {
                    // Prefix the message according to the error type code
                    s = when(it.errorType) {
                        0.toByte() -> "照片原因: "
                        1.toByte() -> "门禁原因: "
                        2.toByte() -> "网络原因: "
                        3.toByte() -> "服务器原因: "
                        else -> "其他情况: "
                    }.plus(it.errorMsg ?: "")
                }
            }
            s
        }

        _photos = Transformations.map(_response) {
            // A null listPhoto becomes an empty list, so the photo selection below never receives
            // null.
            it?.listPhoto ?: emptyList()
        }

        // Normally picks the first photo. The one exception is a two-photo list whose first entry
        // failed audit and whose second passed, where the approved second photo is shown instead.
        // Example: [AUDITFAILED, AUDITSUCCEESSED] yields index 1, while [AUDITING,
        // AUDITSUCCEESSED] yields index 0. An empty list yields null.
        _photo  = Transformations.switchMap(_photos) {
            val photo = MutableLiveData<FaceRecognitionPhotoDTO?>(null)
            if (it.isNotEmpty()) {
                if (it.size == 2) {
                    if (it[0] != null && it[0]?.status != null) {
                        if (it[0]?.status == AclinkPhotoStatus.AUDITFAILED.code &&
                            it[1] != null && it[1]?.status != null &&
                            it[1]?.status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                            photo.value = it[1]
                            return@switchMap photo
                        }
                    }
                }
                Timber.i("it0: ${it[0]}")
                photo.value = it[0]
            }
            photo
        }

        _avatar = Transformations.map(_photo) {
            it?.imgUrl ?: ""
        }

        // Emits an empty string until a photo with a createTime is present, then the time
        // formatted by DateUtils.
        _uploadTime = Transformations.switchMap(_photo) {
            val uploadTime = MutableLiveData("")
            if (null != it && null != it.createTime) {
                uploadTime.value = DateUtils.changeDate2String3(it.createTime)
            }
            uploadTime
        }

        // Checks run in order: a null DTO, an empty list or an unset first status give
        // NOT_UPLOADED. Missing face authorization comes next, and only then is the audit status
        // examined.
        _syncStatus = Transformations.switchMap(_response) {
            val syncStatus = MutableLiveData<Byte?>(FaceSyncStatus.NOT_UPLOADED.code)
            if (it == null) syncStatus.value = FaceSyncStatus.NOT_UPLOADED.code else {
                if (it.listPhoto.isNullOrEmpty()) syncStatus.value = FaceSyncStatus.NOT_UPLOADED.code else {
                    if (it.listPhoto[0].status == null) {
                        syncStatus.value = FaceSyncStatus.NOT_UPLOADED.code
                    } else if (it.hasFaceAuth == null || it.hasFaceAuth!! != TrueOrFalseFlag.TRUE.code) {
                        syncStatus.value = FaceSyncStatus.NOT_AUTH.code
                    } else if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITING.code) {
                        // While the photo is being audited, the stored is_face_timeout flag turns
                        // the status into TIMEOUT.
                        if (kv.decodeBool("is_face_timeout")) {
                            syncStatus.value = FaceSyncStatus.TIMEOUT.code
                        } else {
                            syncStatus.value = FaceSyncStatus.AUDITING.code
                        }
                    } else if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITFAILED.code) {
                        // One failed photo asks for a retake. With two photos and an approved
                        // second one, the stored is_i_know flag chooses between UPLOAD_SUCCEED and
                        // AUDIT_FAILURE. Any other case leaves the initial NOT_UPLOADED, including
                        // three or more photos.
                        if (it.listPhoto.size == 1) {
                            syncStatus.value = FaceSyncStatus.AUDIT_FAILURE_RETAKE.code
                        } else if (it.listPhoto.size == 2) {
                            if (it.listPhoto[1].status != null &&
                                it.listPhoto[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                                if (kv.decodeBool("is_i_know", false)) {
                                    syncStatus.value = FaceSyncStatus.UPLOAD_SUCCEED.code
                                } else {
                                    syncStatus.value = FaceSyncStatus.AUDIT_FAILURE.code
                                }
                            }
                        }
                    } else {
                        // Any other photo status is emitted as its raw AclinkPhotoStatus code
                        // rather than a FaceSyncStatus code.
                        syncStatus.value = it.listPhoto[0].status
                    }
                }
            }
            syncStatus
        }

        _uploadIntro = Transformations.switchMap(_response) {
            val uploadIntro = MutableLiveData<String>("")
                // When the intro passes the Utils.isNullString check, it is also stored under
                // "uploadIntro". Otherwise the stored value is left unchanged and an empty string
                // is emitted.
                if (null != it && !Utils.isNullString(it.uploadIntro)) {
                    kv.encode("uploadIntro", it.uploadIntro)
                    uploadIntro.value = it.uploadIntro
            }
            uploadIntro
        }

        _syncFail = Transformations.switchMap(_response) {
            val syncFail = MutableLiveData(false)
            // True only when systemSyncResult maps through fromCode to a code other than SUCCESS.
            // Null results, and codes for which fromCode returns null, stay false.
            if (it != null && it.systemSyncResult != null && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != null) {
                if (PhotoSyncOperateCode.fromCode(it.systemSyncResult) != PhotoSyncOperateCode.SUCCESS) {
                    syncFail.value = true
                }
            }
            syncFail
        }
    }

    fun setFacialRecognitionPhotoByUserDTO(dto: FacialRecognitionPhotoByUserDTO) {
        facialRecognitionPhotoByUserDTO = dto
        // Uses setValue, so this must be called on the main thread. Each call re-runs every
        // derived chain that has an active observer.
        _response.value = dto
    }

    fun getFacialRecognitionPhotoByUserDTO(): FacialRecognitionPhotoByUserDTO {
        return facialRecognitionPhotoByUserDTO
    }

    fun getError(): LiveData<String> = _error

    fun getPhoto(): LiveData<FaceRecognitionPhotoDTO?> = _photo

    fun getAvatar(): LiveData<String> = _avatar

    fun getUploadTime(): LiveData<String> = _uploadTime

    fun getSyncStatus(): LiveData<Byte?> = _syncStatus

    fun getUploadIntro(): LiveData<String> = _uploadIntro

    fun getSyncFail(): LiveData<Boolean> = _syncFail
}
