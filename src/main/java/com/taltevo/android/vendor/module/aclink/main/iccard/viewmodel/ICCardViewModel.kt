/*
 * Loads the user's door-access cards on demand. Setting reloadTrigger re-runs the repository call,
 * and a second stage maps each result to a card list.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository

class ICCardViewModel(application: Application) : AndroidViewModel(application) {
    private val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * The Boolean from the trigger is not passed on, so any assignment, true or false, re-runs
     * listDoorAccessCards.
     */
    private val _result: LiveData<Result<ListDoorAccessCardsRestResponse>> = Transformations.switchMap(reloadTrigger) {
        ICCardDataRepository.listDoorAccessCards(application)
    }
    private val _cards: LiveData<List<DoorAccessCardDTO>> = Transformations.switchMap(_result) {
        MutableLiveData<List<DoorAccessCardDTO>>().apply {
            // Emits an empty list first and keeps it on failure, so observers of getCards see an
            // empty list both when there are no cards and when the load failed.
            value = emptyList()
            if (it.isSuccess) {
                value = it.getOrNull()?.response?.doorAccessCards ?: emptyList()
            }
        }
    }

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    fun getResult(): LiveData<Result<ListDoorAccessCardsRestResponse>> {
        return _result
    }

    fun getCards(): LiveData<List<DoorAccessCardDTO>> {
        return _cards
    }
}
