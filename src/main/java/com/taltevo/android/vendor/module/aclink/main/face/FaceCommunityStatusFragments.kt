/*
 * Thin subclasses of the shared status fragments, one per status that FaceCommunityFragment can
 * show, each with a newInstance factory. All behaviour lives in the base classes.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusAuditingFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusBaseFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotAuthFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotUploadedFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusTimeoutFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUploadedFragment

// The status screens FaceCommunityFragment switches between; they act as the FaceFragment ones.

class FaceNotUploadedByUserFragment : FaceStatusNotUploadedFragment() {
    /**
     * A no-argument factory and constructor, so the fragment can be created directly and recreated
     * by the system.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FaceNotUploadedByUserFragment()
    }
}

/** The administrator enters the photo, so the user has nothing to do. */
class FaceNotUploadedByAdminFragment : FaceStatusBaseFragment(R.string.aclink_face_by_admin_msg) {
    /**
     * The only subclass here that passes its own text to the base class. It shows that message and
     * has nothing further to act on.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FaceNotUploadedByAdminFragment()
    }
}

class FaceProcessingFragment : FaceStatusAuditingFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FaceProcessingFragment()
    }
}

class FaceUploadedFragment : FaceStatusUploadedFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FaceUploadedFragment()
    }
}

class FaceNotAuthFragment : FaceStatusNotAuthFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FaceNotAuthFragment()
    }
}

/**
 * Like the other subclasses, it adds only the factory to the base status screen.
 */
class FaceTimeoutFragment : FaceStatusTimeoutFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = FaceTimeoutFragment()
    }
}
