/*
 * Half-height panels for one community's face photo. The base class parses the photo record from
 * the "data" argument in onCreate and uses its ownerName as the title. The photo and upload time
 * come from the activity-scoped FaceCommunityViewModel, not from that record. Each subclass fixes
 * the message and whether the retake button shows. Its newBuilder names the class, so the panel
 * framework can create it.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Half-height panel for one community's photo record (JSON under "data"), titled with the
 * community's name: the photo and upload time from FaceCommunityViewModel, a message, and
 * optionally a button to take another photo.
 */
open class FaceCommunityPanelFragment(@StringRes private val message: Int, private val retake: Boolean) : BasePanelHalfFragment() {

    /**
     * The title view reads this, so it must be set first. onCreate sets it.
     */
    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    /**
     * Shared with the activity and its other fragments, so values the face screens post there
     * appear in this panel.
     */
    private val communityViewModel: FaceCommunityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(arguments?.getString("data") ?: "", FacialRecognitionPhotoByUserDTO::class.java)
    }

    override fun getContentLayoutResId(): Int = R.layout.aclink_face_community_panel_fragment

    /**
     * A missing owner name gives an empty title rather than "null".
     */
    override fun createPanelTitleView(): PanelTitleView =
        PanelTitleView.Builder(requireActivity()).setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "").createTitleView()

    override fun initViews() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_msg).setText(message)
        view.findViewById<View>(R.id.btn_retake).apply {
            // GONE, so a panel without retake leaves no space for the button.
            visibility = if (retake) View.VISIBLE else View.GONE
            setOnClickListener(object : MildClickListener() {
                // Started without waiting for a result. A new photo reaches the screens through
                // ShotFaceActivity's refresh event.
                override fun onMildClick(v: View?) = ShotFaceActivity.actionActivity(context)
            })
        }
        // Tied to the view's lifecycle, so observers are removed with the view and are not added
        // twice when it is recreated.
        communityViewModel.avatar.observe(viewLifecycleOwner) {
            // The placeholder covers both loading and a failed or empty url. circleCrop makes the
            // photo round.
            Glide.with(this).load(it)
                .apply(RequestOptions().circleCrop()
                    .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    .error(R.drawable.aclink_panel_face_recognition_placeholder))
                .into(view.findViewById<ImageView>(R.id.iv_avatar))
        }
        // Shows the upload time text exactly as the view model posts it.
        communityViewModel.uploadTime.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_upload_time).text = it }
    }

    /**
     * Nothing extra to do when the panel is shown or hidden.
     */
    override fun show() {}

    override fun hide() {}
}

/** The community's photo is waiting for its audit or sync. */
class FaceProcessingPanelFragment : FaceCommunityPanelFragment(R.string.aclink_face_auditing_msg, false) {
    companion object {
        /**
         * The base class takes constructor arguments, so only these no-argument subclasses can be
         * named for the framework to instantiate. The bundle has to carry the "data" JSON.
         */
        fun newBuilder(bundle: Bundle): Builder = Builder()
            .setPanelArguments(bundle)
            .setPanelClassName(FaceProcessingPanelFragment::class.java.name)
    }
}

/** The community's photo is in use; another can be taken. */
class FaceUploadedPanelFragment : FaceCommunityPanelFragment(R.string.aclink_face_uploaded_msg, true) {
    companion object {
        fun newBuilder(bundle: Bundle): Builder = Builder()
            .setPanelArguments(bundle)
            .setPanelClassName(FaceUploadedPanelFragment::class.java.name)
    }
}
