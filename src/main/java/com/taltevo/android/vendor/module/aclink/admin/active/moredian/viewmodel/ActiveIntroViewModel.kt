/*
 * Fetches the active-intro URL once, when the view model is constructed, and exposes it as a
 * String LiveData. The repository's Result is reduced to a plain URL string, so observers never
 * see errors.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository

class ActiveIntroViewModel(application: Application) : AndroidViewModel(application) {

    private val _activeIntro = MoredianDataRepository.getMoredianActiveIntroUrl(application)
    /**
     * Each repository result gets a fresh LiveData that starts at "", so a failed Result or a null
     * response reaches observers as an empty string.
     */
    private val _activeIntroUrl = Transformations.switchMap(_activeIntro) { result ->
        MutableLiveData<String>("").apply {
            if (result.isSuccess) {
                val response = result.getOrNull()
                this.value = response?.response ?: ""
            }
        }
    }

    fun getActiveIntroUrl(): LiveData<String> {
        return _activeIntroUrl
    }
}
