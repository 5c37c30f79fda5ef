package com.taltevo.android.vendor.module.aclink.main.remote

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

/** One page of the user's keys that open remotely, whose door name contains keyWord. */
class ListRemoteKeysCommand(val keyWord: String?, val pageAnchor: Long?)

class ListRemoteKeysResponse {
    var aesUserKeys: List<AesUserKeyDTO>? = null
    var nextPageAnchor: Long? = null
}

class ListRemoteKeysRestResponse : RestResponseBase() {
    var response: ListRemoteKeysResponse? = null
}

/** Opens the door of one key over the network. */
class RemoteOpenCommand(val authId: Long)

class ListRemoteKeysRequest(context: Context, cmd: ListRemoteKeysCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listRemoteKeys")
        setResponseClazz(ListRemoteKeysRestResponse::class.java)
    }
}

class RemoteOpenRequest(context: Context, cmd: RemoteOpenCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/remoteOpen")
        setResponseClazz(StringRestResponse::class.java)
    }
}

/** Pages the remote keys (optionally filtered by a keyword) and opens a door remotely. */
class RemoteViewModel(application: Application) : AndroidViewModel(application) {

    private val _query = MutableLiveData<Pair<Long?, String>>()
    private var nextPageAnchor: Long? = null

    /**
     * switchMap drops the earlier request's LiveData when a new query is set, so only the latest
     * page is delivered.
     */
    private val _data: LiveData<Result<List<AesUserKeyDTO>>> = _query.switchMap { (anchor, keyWord) ->
        ListRemoteKeysRequest(application, ListRemoteKeysCommand(keyWord, anchor))
            .postForResult<ListRemoteKeysRestResponse>()
            .map { result ->
                result.map {
                    // Set while mapping, so it updates only when data is observed.
                    nextPageAnchor = it.response?.nextPageAnchor
                    // A missing list becomes an empty one.
                    it.response?.aesUserKeys ?: emptyList()
                }
            }
    }

    private val _authId = MutableLiveData<Long>()

    /** The server's message after a remote open, or the failure's description. */
    private val _remoteOpenMsg: LiveData<String> = _authId.switchMap { authId ->
        RemoteOpenRequest(application, RemoteOpenCommand(authId))
            .postForResult<StringRestResponse>()
            .map { result ->
                result.fold(
                    { it.response ?: application.getString(R.string.aclink_remote_open_success) },
                    { it.message?.takeIf { m -> m.isNotEmpty() } ?: application.getString(R.string.aclink_remote_open_failure) }
                )
            }
    }

    val data: LiveData<Result<List<AesUserKeyDTO>>>
        get() = _data

    val remoteOpenMsg: LiveData<String>
        get() = _remoteOpenMsg

    /** The last request asked for the first page. */
    val isFirstPage: Boolean
        get() = _query.value?.first == null

    /** The last page answered has a next one. */
    val isLoadMore: Boolean
        get() = nextPageAnchor != null

    fun pullUp(pageAnchor: Long? = null, keyWord: String = "") {
        // Cleared first so loadMore cannot request a page of the previous query while this one is
        // in flight.
        nextPageAnchor = null
        _query.value = Pair(pageAnchor, keyWord)
    }

    /** The page after the last one answered; nothing when there is none. */
    fun loadMore(keyWord: String) {
        // With no next anchor nothing is requested. keyWord is taken as given, not from the last
        // query.
        val anchor = nextPageAnchor ?: return
        _query.value = Pair(anchor, keyWord)
    }

    fun remoteOpen(authId: Long) {
        _authId.value = authId
    }
}
