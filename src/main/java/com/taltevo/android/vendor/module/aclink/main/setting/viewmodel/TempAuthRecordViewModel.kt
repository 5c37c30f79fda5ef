/*
 * Fetches a user's door-authorization history one page at a time. setCommand stamps the cached
 * user's id onto a command and posts it. _command switchMaps into a repository request, and its
 * result switchMaps into logs as either a dto list or a failure, saving the next page anchor on
 * the way. switchMap only runs while logs has an active observer.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository

class TempAuthRecordViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()

    private val _command: MediatorLiveData<ListDoorAuthCommand> = MediatorLiveData()
    /**
     * Each new command replaces the previous request's source, so only the latest command's result
     * reaches _result.
     */
    private val _result = _command.switchMap {
        DataRepository.listAuthHistory(application, it)
    }
    private val _logs = _result.switchMap {
        MutableLiveData<Result<List<DoorAuthDTO>>>(Result.success(emptyList())).apply {
            if (it.isSuccess) {
                val result = it.getOrNull()
                value = Result.success(result?.response?.dtos ?: emptyList<DoorAuthDTO>())
                // This is null when the result or response is null, and isLoadMore then reports
                // false.
                _nextPageAnchor.value = result?.response?.nextPageAnchor
            } else {
                // A failure that carries no exception still surfaces as a failure, with -1 as the
                // code.
                value = Result.failure(it.exceptionOrNull() ?: HttpException(-1))
            }
        }
    }

    val logs: LiveData<Result<List<DoorAuthDTO>>> get() = _logs

    fun setCommand(command: ListDoorAuthCommand) {
        val user = UserCacheSupport.get(getApplication())
        command.userId = user.id
        // This is set before the command is posted, so pageAnchor already matches this request
        // when its result arrives.
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

    val pageAnchor: Long? get() = _pageAnchor.value

    fun isLoadMore(): Boolean = _nextPageAnchor.value != null

    val nextPageAnchor: Long? get() = _nextPageAnchor.value
}
