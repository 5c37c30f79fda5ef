/*
 * Holds the state for one door key's detail view and for a paged list of the user's keys, built as
 * chains of LiveData. Setting a DoorAuthLiteDTO feeds the door name, owner, auth type and id. The
 * id starts a KeyDataRepository.getUserKeyInfo request, and a successful response fans out to
 * support flags, counts, auth info and a derived ExtraKeyAuthInfoModel. Separately, writing
 * pageAnchor starts listAesUserKeyByUser; its result becomes the keys list and updates
 * nextPageAnchor for the following request. Mapped LiveData only compute while observed, so plain
 * getters such as userKeyInfo stay current only while the matching LiveData has an observer.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel

class KeyViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The only input for key details; every detail LiveData below derives from this value.
     */
    private val _data = MutableLiveData<DoorAuthLiteDTO>()
    private val _doorName: LiveData<String>
    private val _ownerName: LiveData<String>
    private val _authType: LiveData<Byte>
    private val _authId: LiveData<Long>
    private val _restResponse: LiveData<Result<GetUserKeyInfoRestResponse>>
    private val _response: LiveData<GetUserKeyInfoResponse?>
    private val _isSupport: LiveData<Boolean>
    private val _isSupportQR: LiveData<Byte>
    private val _isSupportICCard: LiveData<Byte>
    private val _isSupportBt: LiveData<Byte>
    private val _isSupportRemote: LiveData<Byte>
    private val _isSupportCodeOpen: LiveData<Byte>
    private val _isSupportTempAuth: LiveData<Byte>
    private val _isSupportFaceOpen: LiveData<Byte>
    private val _openRemainCount: LiveData<Int>
    private val _isAuthByCount: LiveData<Byte>
    private val _authInfo: LiveData<List<KeyAuthInfoDTO>>
    private val _extraActions: LiveData<List<AclinkKeyExtraActionsDTO>>
    private val _qrInfo: LiveData<DoorAccessQRKeyDTO>
    private val _extraModel: LiveData<ExtraKeyAuthInfoModel>
    /**
     * Stored as given and read back through getHotline; nothing derives from it.
     */
    private val _hotline = MutableLiveData<String>()
    /**
     * Null asks for the first page; each new value starts another page request.
     */
    private val _pageAnchor = MutableLiveData<Long>()
    /**
     * Written by the keys transformation from each successful page response.
     */
    private val _nextPageAnchor = MutableLiveData<Long>()
    private val _result: LiveData<Result<ListUserAuthRestResponse>>
    private val _keys: LiveData<List<DoorAuthLiteDTO>>


    init {
        _doorName = _data.map { it.doorName ?: "" }
        _ownerName = _data.map { it.ownerName ?: "" }
        _authType = _data.map { it.authType ?: 0 }
        _authId = _data.map { it.id ?: 0 }
        // Each new id starts a fresh repository request, and switchMap drops the previous source,
        // so a late reply for an earlier key is not delivered.
        _restResponse = _authId.switchMap { KeyDataRepository.getUserKeyInfo(application, it) }
        // A failed result becomes null rather than an error, so downstream maps fall back to
        // zeros, empty lists and a default DTO, and a failed fetch reads like a key with nothing
        // supported.
        _response = _restResponse.switchMap {
            val data = MutableLiveData<GetUserKeyInfoResponse?>(null)
            if (it.isSuccess) {
                data.value = it.getOrNull()?.response
            }
            data
        }
        // True when any of the QR, remote or Bluetooth flags equals 1; card, code and face flags
        // are not considered. For example, isSupportBt = 1 with the others 0 gives true.
        _isSupport = _response.map {
            it?.isSupportQR == 1.toByte() || it?.isSupportRemote == 1.toByte() || it?.isSupportBt == 1.toByte()
        }
        // Uses 0 when there is no response; other code compares flags against 1, so 0 reads as
        // unsupported.
        _isSupportQR = _response.map { it?.isSupportQR ?:0 }
        _isSupportICCard = _response.map { it?.isSupportCard ?:0 }
        _isSupportBt = _response.map { it?.isSupportBt ?:0 }
        _isSupportRemote = _response.map { it?.isSupportRemote ?:0 }
        _isSupportCodeOpen = _response.map { it?.isSupportCodeOpen ?:0 }
        _isSupportTempAuth = _response.map { it?.isSupportTempAuth ?:0 }
        _isSupportFaceOpen = _response.map { it?.isSupportFaceOpen ?:0 }
        _openRemainCount = _response.map { it?.openRemainCount ?:0 }
        _isAuthByCount = _response.map { it?.isAuthByCount ?:0 }
        _authInfo = _response.map { it?.authInfo ?: emptyList() }
        _extraActions = _response.map { it?.extraActions ?: emptyList() }
        _qrInfo = _response.map { it?.qrInfo ?: DoorAccessQRKeyDTO() }
        _extraModel = _response.map { response ->
            val model = ExtraKeyAuthInfoModel()
            val authInfo = response?.authInfo
            // Without auth info from the server, describe the key from its supported open modes
            if (authInfo.isNullOrEmpty()) {
                // Collects the titles of supported modes, each followed by "/". For example, QR
                // and Bluetooth support give the QR title, a slash, the Bluetooth title, and a
                // trailing slash.
                var doorOpenAllowedPattern = ""
                if (response?.isSupportQR == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_qr)
                    doorOpenAllowedPattern += "/"
                }
                if (response?.isSupportCard == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_iccard)
                    doorOpenAllowedPattern += "/"
                }
                if (response?.isSupportCodeOpen == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_password)
                    doorOpenAllowedPattern += "/"
                }
                if (response?.isSupportBt == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_bluetooth)
                    doorOpenAllowedPattern += "/"
                }
                if (response?.isSupportRemote == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_remote)
                    doorOpenAllowedPattern += "/"
                }
                if (response?.isSupportFaceOpen == 1.toByte()) {
                    doorOpenAllowedPattern += TaltevoApp.getContext().getString(R.string.aclink_title_face)
                    doorOpenAllowedPattern += "/"
                }
                // Drops the trailing separator; with no supported mode the pattern stays empty.
                if (doorOpenAllowedPattern.endsWith("/")) {
                    doorOpenAllowedPattern = doorOpenAllowedPattern.dropLast(1)
                }

                // Builds four fixed rows: the authorized door name from qrInfo, the allowed modes,
                // whether temporary authorization is allowed, and whether remote opening is
                // allowed.
                model.setObject(
                    arrayListOf(
                        KeyAuthInfoDTO(
                            application.getString(R.string.aclink_authorized),
                            response?.qrInfo?.doorDisplayName ?: ""
                        ),
                        KeyAuthInfoDTO(
                            application.getString(R.string.aclink_door_open_mode_allowed), doorOpenAllowedPattern),
                        KeyAuthInfoDTO(
                            application.getString(R.string.aclink_temp_auth),
                            if (response?.isSupportTempAuth == 1.toByte()) application.getString(R.string.aclink_allow) else application.getString(
                                R.string.aclink_now_allow)),
                        KeyAuthInfoDTO(
                            application.getString(R.string.aclink_open_by_remote),
                            if (response?.isSupportRemote == 1.toByte()) application.getString(R.string.aclink_allow) else application.getString(
                                R.string.aclink_now_allow)),
                    )
                )
            } else {
                // The server's own list is used unchanged whenever it has at least one entry.
                model.setObject(authInfo)
            }
            model
        }
        // A null anchor requests the first page; switchMap ignores replies for anchors that have
        // since been replaced.
        _result = _pageAnchor.switchMap { KeyDataRepository.listAesUserKeyByUser(application, it) }
        _keys = _result.switchMap {
            // Starts as an empty list, so a failure or a null response emits an empty list.
            val list = arrayListOf<DoorAuthLiteDTO>()
            val data = MutableLiveData<List<DoorAuthLiteDTO>>(list)

            if (it.isSuccess) {
                it.getOrNull()?.response?.let {
                    val results = arrayListOf<DoorAuthLiteDTO>()
                    // Pinned keys are only part of the first page
                    if (_pageAnchor.value == null) {
                        if (!it.topAuths.isNullOrEmpty()) {
                            // Tags pinned keys with group name "top" before they are added ahead
                            // of the regular keys.
                            it.topAuths?.forEach { it.setGroupName("top") }
                            results.addAll(it.topAuths!!)
                        }
                    }

                    if (!it.auths.isNullOrEmpty()) {
                        results.addAll(it.auths!!)
                    }
                    // Updated only on a successful, non-null response; on failure the previous
                    // anchor is kept.
                    _nextPageAnchor.value = it.nextPageAnchor
                    // Emits pinned keys first on the first page, then regular keys. Later pages
                    // contain only regular keys.
                    data.value = results
                }
            }
            data
        }
    }

    /**
     * Setting this restarts the whole detail chain, including a new key info request for the new
     * id.
     */
    fun setDoorAuthLiteDTO(doorAuthLiteDTO: DoorAuthLiteDTO) {
        _data.value = doorAuthLiteDTO
    }

    /**
     * Null until setDoorAuthLiteDTO has been called.
     */
    fun getDoorAuthLiteDTO(): DoorAuthLiteDTO? = _data.value

    val data = _data
    val doorName = _doorName
    val ownerName = _ownerName
    val authType = _authType
    val authId = _authId
    val restResult = _restResponse
    val userKeyInfo: GetUserKeyInfoResponse?
        get() = _response.value
    val response = _response
    val isSupport = _isSupport
    val isSupportQR = _isSupportQR

    /**
     * Current value only, or null if the flag LiveData has not yet computed.
     */
    fun getIsSupportQR(): Byte? = _isSupportQR.value

    val isSupportICCard = _isSupportICCard
    val isSupportBt = _isSupportBt
    val isSupportRemote = _isSupportRemote
    val isSupportCodeOpen = _isSupportCodeOpen
    val isSupportTempAuth = _isSupportTempAuth
    val isSupportFaceOpen = _isSupportFaceOpen
    val openRemainCount = _openRemainCount
    val isAuthByCount = _isAuthByCount
    val authInfo = _authInfo
    val customFields: List<AclinkFormTitlesDTO>?
        get() = _response.value?.customFields
    val extraActions = _extraActions
    val qrInfo = _qrInfo
    val extraModel = _extraModel

    fun setHotline(hotline: String) {
        _hotline.value = hotline
    }

    /**
     * Null until setHotline has been called.
     */
    fun getHotline(): String? = _hotline.value

    val result = _result
    val keys = _keys
    /**
     * Setting this triggers a new page request; assigning nextPageAnchor loads the following page.
     * Because it uses setValue, it must be called on the main thread.
     */
    var pageAnchor: Long?
        get() = _pageAnchor.value
        set(value) {
            _pageAnchor.value = value
        }
    /**
     * Null before any successful page response, or when the server returned no anchor.
     */
    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value
}
