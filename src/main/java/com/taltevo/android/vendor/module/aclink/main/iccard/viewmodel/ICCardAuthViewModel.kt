/*
 * Loads paged card authorizations for the current community and runs a sync for a single card,
 * both as LiveData chains. setCommand feeds a command into a switchMap that calls the repository.
 * A second switchMap turns each result into a list and records the next page anchor. refresh(id)
 * starts a sync for one card, and the raw result and the extracted response are exposed
 * separately.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository

class ICCardAuthViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Anchor of the most recently issued command, read back through getPageAnchor.
     */
    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()
    private val _command = MediatorLiveData<ListDoorAccessCardAuthCommand>()
    private val _result: LiveData<Result<ListDoorAccessCardAuthsRestResponse>> = Transformations.switchMap(_command) {
        ICCardDataRepository.listDoorAccessCardAuths(application, it)
    }
    /**
     * Each result first emits an empty list; on success the list is replaced with the
     * authorizations and _nextPageAnchor is updated. The anchor is written inside this
     * transformation, so it only changes while getResponse() has an active observer, and a failure
     * leaves the previous anchor in place.
     */
    private val _response: LiveData<List<DoorAccessCardAuthDTO>> = Transformations.switchMap(_result) {
        MutableLiveData<List<DoorAccessCardAuthDTO>>().apply {
            value = emptyList()
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.doorAccessCardAuths ?: emptyList()
                _nextPageAnchor.value = it.getOrNull()?.response?.nextAnchor
            }
        }
    }


    /**
     * Mutates the passed command: whatever ownerId and ownerType it carried are replaced with the
     * current community id and the community owner type before it is issued.
     */
    fun setCommand(command: ListDoorAccessCardAuthCommand) {
        _pageAnchor.value = command.pageAnchor
        command.ownerId = CommunityHelper.getCommunityId()
        command.ownerType = AclinkValueOwnerType.COMMUNITY.code
        _command.value = command
    }

    fun getResult(): LiveData<Result<ListDoorAccessCardAuthsRestResponse>> {
        return _result
    }

    fun getResponse(): LiveData<List<DoorAccessCardAuthDTO>> {
        return _response
    }

    fun getPageAnchor(): Long? {
        return _pageAnchor.value
    }

    /**
     * True while the last successful page returned a non-null nextAnchor, and false before any
     * page has loaded.
     */
    fun isLoadMore(): Boolean {
        return _nextPageAnchor.value != null
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }

    /**
     * 同步授权
     */
    private val cardId = MutableLiveData<Long>()
    private val _syncResponse: LiveData<Result<SyncUserCardRestResponse>> = Transformations.switchMap(cardId) {
        ICCardDataRepository.syncUserCard(application, it)
    }
    /**
     * Emits null first, and stays null on failure or when the body has no response;
     * getSyncResponse still carries the failure itself.
     */
    private val _syncResult: LiveData<SyncUserCardResponse?> = Transformations.switchMap(_syncResponse) {
        MutableLiveData<SyncUserCardResponse?>().apply {
            value = null
            if (it.isSuccess) {
                value = it.getOrNull()?.response
            }
        }
    }

    fun refresh(id: Long) {
        // Each id that is set starts a new syncUserCard request through the switchMap above.
        cardId.value = id
    }

    fun getSyncResponse(): LiveData<Result<SyncUserCardRestResponse>> {
        return _syncResponse
    }

    fun getSyncResult(): LiveData<SyncUserCardResponse?> {
        return _syncResult
    }
}
