/*
 * Extension properties that let this package read view model getters as Kotlin properties. Each
 * read calls the getter again, and the setter forwards to the Java setter. They add no state.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SyncViewModel

// The screens of this package read these view models' getters as properties.

var FaceCommunityViewModel.facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    get() = getFacialRecognitionPhotoByUserDTO()
    set(value) = setFacialRecognitionPhotoByUserDTO(value)

/**
 * The same LiveData the getter returns, so observers attach to the view model's own stream.
 */
val FaceCommunityViewModel.syncStatus: LiveData<Byte?> get() = getSyncStatus()

val SyncViewModel.result: LiveData<Result<ListFacialRecognitionKeyByUserRestResponse>> get() = getResult()

val SyncViewModel.nextPageAnchor: LiveData<Long?> get() = getNextPageAnchor()

/**
 * Evaluated on every read rather than cached, so it follows the view model's current paging state.
 */
val SyncViewModel.isFirstPage: Boolean get() = isFirstPage()

val SyncViewModel.syncOperate: LiveData<Boolean?> get() = getSyncOperate()
