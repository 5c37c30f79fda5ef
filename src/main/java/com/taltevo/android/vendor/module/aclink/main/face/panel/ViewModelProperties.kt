package com.taltevo.android.vendor.module.aclink.main.face.panel

import androidx.lifecycle.LiveData
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel

// The panels read these view model getters as properties.

val FaceCommunityViewModel.avatar: LiveData<String> get() = getAvatar()

/**
 * Each read calls the Java getter. Nothing is cached.
 */
val FaceCommunityViewModel.error: LiveData<String> get() = getError()

val FaceCommunityViewModel.uploadTime: LiveData<String> get() = getUploadTime()
