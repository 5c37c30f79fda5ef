/*
 * Shows, in a bottom sheet, the nickname of the user that a phone lookup found. newInstance stores
 * the user as JSON in the "json" argument, so the user comes back with the fragment's arguments
 * after recreation. It is parsed again each time the view is created.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** The user found by phone number (FindUserByPhoneResponse as JSON) whose face is to be entered. */
class FaceEntryUserInfoBottomFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(json: String): FaceEntryUserInfoBottomFragment =
            FaceEntryUserInfoBottomFragment().apply { arguments = bundleOf("json" to json) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.aclink_face_entry_user_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments. A null parse
        // result, or a null nickName, leaves the name text empty.
        val user = GsonHelper.fromJson(requireArguments().getString("json"), FindUserByPhoneResponse::class.java)
        view.findViewById<TextView>(R.id.tv_name).text = user?.nickName
    }
}
