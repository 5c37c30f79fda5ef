/*
 * Loads a user's door-open logs one page at a time. setCommand stamps the cached user id onto a
 * command, records its page anchor and pushes it into a chain of switchMaps. Each new command
 * starts a repository query, and each result becomes a log list while the response's next-page
 * anchor is kept for paging. The query chain only runs while something observes logs.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository

class OpenDoorRecordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Anchor of the page last requested, null until setCommand runs.
     */
    private val _pageAnchor = MutableLiveData<Long>()
    /**
     * Written only on success; null means there is no further page, which isLoadMore reports as
     * false.
     */
    private val _nextPageAnchor = MutableLiveData<Long>()
    private val _command: MediatorLiveData<ListDoorAuthCommand> = MediatorLiveData()

    /**
     * switchMap drops the previous query's LiveData when a new command arrives, so its late
     * results are not delivered.
     */
    private val _result: LiveData<Result<QueryLogsByUserIdRestResponse>> = _command.switchMap {
        DataRepository.queryLogsByUserId(application, it)
    }

    // Maps the response to its log list and remembers the anchor of the next page
    private val _logs: LiveData<Result<List<AclinkLogDTO>>> = _result.switchMap {
        MutableLiveData<Result<List<AclinkLogDTO>>>(Result.success(listOf())).apply {
            if (it.isSuccess) {
                val response = it.getOrNull()
                value = Result.success(response?.response?.dtos ?: listOf())
                _nextPageAnchor.value = response?.response?.nextPageAnchor
            } else {
                // A failure with no exception falls back to HttpException(-1), so observers always
                // get a throwable.
                value = Result.failure(it.exceptionOrNull() ?: HttpException(-1))
            }
        }
    }

    val logs: LiveData<Result<List<AclinkLogDTO>>>
        get() = _logs

    val pageAnchor: Long?
        get() = _pageAnchor.value

    val isLoadMore: Boolean
        get() = _nextPageAnchor.value != null

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    fun setCommand(command: ListDoorAuthCommand) {
        // Overwrites any userId the caller set.
        command.userId = UserCacheSupport.get(getApplication()).id
        // Set before _command so pageAnchor already holds this page's anchor when the query chain
        // reacts.
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

}
