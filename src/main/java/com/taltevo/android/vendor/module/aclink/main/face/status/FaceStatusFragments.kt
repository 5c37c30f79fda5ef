package com.taltevo.android.vendor.module.aclink.main.face.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.FacePhotoDeleteFailFragment
import com.taltevo.android.vendor.module.aclink.main.face.FacePhotoDeleteSuccessFragment
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.DeletePhotoViewModel
import com.tencent.mmkv.MMKV

// The status screens FaceFragment switches between (the community screens reuse some of them).

/** No photo yet: upload one. */
open class FaceStatusNotUploadedFragment : FaceStatusBaseFragment(R.string.aclink_face_not_uploaded_msg, R.string.aclink_face_upload) {
    /**
     * The string ids go to the base class, so each status class keeps the no-argument constructor
     * the fragment manager recreates it with.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusNotUploadedFragment()
    }
}

/**
 * The photo is in use: take another, or delete it (then the delete result screen takes this
 * one's place). When some doors did not get the photo, a link lists them in FaceSyncActivity.
 */
open class FaceStatusUploadedFragment :
    FaceStatusBaseFragment(R.string.aclink_face_uploaded_msg, R.string.aclink_face_retake, R.string.aclink_face_apply_delete) {

    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusUploadedFragment()
    }

    /**
     * Scoped to this fragment, so a delete result goes away with this screen.
     */
    private val deleteViewModel: DeletePhotoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val syncFail = view.findViewById<View>(R.id.tv_sync_fail)
        // The link shows only while syncFail is true.
        viewModel.syncFail.observe(viewLifecycleOwner) { syncFail.visibility = if (it) View.VISIBLE else View.GONE }
        syncFail.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Until a photo with an id is loaded, a tap does nothing.
                viewModel.photo.value?.id?.let { FaceSyncActivity.actionActivity(requireContext(), it, 1) }
            }
        })
        deleteViewModel.getDeleteResult().observe(viewLifecycleOwner) {
            // Only the DELETE_SUCCESS code leads to the success screen; any other result shows the
            // failure screen.
            val next = if (it == FaceSyncStatus.DELETE_SUCCESS.code) FacePhotoDeleteSuccessFragment.newInstance()
            else FacePhotoDeleteFailFragment.newInstance()
            // Replaces this fragment in its own container. State loss is allowed because the
            // result may arrive after state has been saved.
            parentFragmentManager.beginTransaction().replace(id, next).commitAllowingStateLoss()
        }
    }

    /**
     * Passes the current photo id, which is null before any photo is loaded.
     */
    override fun onSecond() = deleteViewModel.deletePhoto(viewModel.photo.value?.id)
}

/** The photo waits for its audit. */
open class FaceStatusAuditingFragment : FaceStatusBaseFragment(R.string.aclink_face_auditing_msg) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusAuditingFragment()
    }
}

/** The only photo failed its audit: take another. */
class FaceStatusUnqualifiedFragment : FaceStatusBaseFragment(R.string.aclink_face_unqualified_msg, R.string.aclink_face_retake) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusUnqualifiedFragment()
    }
}

/**
 * A new photo failed its audit while the older one stays in use: take another, or acknowledge,
 * which shows the older photo as uploaded from then on.
 */
class FaceStatusUnqualifiedWithOldFragment :
    FaceStatusBaseFragment(R.string.aclink_face_unqualified_with_old_msg, R.string.aclink_face_retake, R.string.aclink_known) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusUnqualifiedWithOldFragment()
    }

    override fun onSecond() {
        // Stored in the "aclink" MMKV store, so it persists across restarts. The refresh below
        // works the status out again with it.
        MMKV.mmkvWithID("aclink").encode("is_i_know", true)
        // Every listener on "refresh" reloads; the posted value itself is not read here.
        LiveEventBus.get<Any>("refresh").post("update")
    }
}

/** The server did not answer in time: load again. */
open class FaceStatusTimeoutFragment : FaceStatusBaseFragment(R.string.aclink_face_timeout_msg, R.string.aclink_refresh) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusTimeoutFragment()
    }

    /**
     * Asks whoever listens on "refresh" to load the status again.
     */
    override fun onAction() = LiveEventBus.get<Any>("refresh").post("update")
}

/** The photo was deleted: upload a new one. */
class FaceStatusDeletedFragment : FaceStatusBaseFragment(R.string.aclink_face_deleted_msg, R.string.aclink_face_upload) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusDeletedFragment()
    }
}

/** The user has no face authorization in this community. */
open class FaceStatusNotAuthFragment : FaceStatusBaseFragment(R.string.aclink_face_not_auth_msg) {
    companion object {
        @JvmStatic
        fun newInstance() = FaceStatusNotAuthFragment()
    }
}
