/*
 * Half-height panel that uses a photo record's owner name as its title and shows a circular
 * avatar. onCreate parses the record from the JSON string under the "data" argument, and
 * createPanelTitleView then reads it, so the parse must come first. The avatar URL comes
 * separately from a FaceCommunityViewModel shared with the host activity, and every new value
 * reloads the image. newBuilder is the entry point that hands the arguments and this class name to
 * the base panel builder.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper

import timber.log.Timber

class FaceNotAuthPanelFragment : BasePanelHalfFragment() {

    /**
     * Set in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    /**
     * Scoped to the activity, so avatar values posted by other screens of the same activity reach
     * this panel.
     */
    private val communityViewModel: FaceCommunityViewModel by activityViewModels()

    override fun getContentLayoutResId(): Int = R.layout.aclink_face_not_auth_panel_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string rather than null before parsing.
        val panelData = arguments?.getString("data") ?: ""
        facialRecognitionPhotoByUserDTO =
            GsonHelper.fromJson(panelData, FacialRecognitionPhotoByUserDTO::class.java)

        //传递过来的数据
        Timber.i(arguments?.toString())
        Timber.i(panelData)
    }

    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity()).setTitle(
            facialRecognitionPhotoByUserDTO.ownerName ?: ""
        ).createTitleView()
    }

    override fun initViews() {
        // Bound to the view lifecycle, so updates stop once the panel's view is destroyed. A null
        // avatar becomes an empty URL.
        communityViewModel.avatar.observe(viewLifecycleOwner, Observer {
            val dimen = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // Requests a square image at display size: if the dimension resolves to 384 px, the
            // URL gets w=384 and h=384 appended.
            val fixedUrl = WebUrlUtils.addParameter(
                WebUrlUtils.addParameter(
                    it ?: "",
                    "w",
                    dimen.toString()
                ), "h", dimen.toString()
            )
            Timber.i("$fixedUrl, $dimen")
            // The error fallback reuses the placeholder, and the transformed result is
            // disk-cached. RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
            Glide.with(this)
                .load(fixedUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                        .error(R.drawable.aclink_panel_face_recognition_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(dimen)
                        .circleCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.iv_avatar))

        })
    }


    companion object {
        /**
         * The bundle must carry the JSON record under "data", since onCreate parses it from there.
         */
        fun newBuilder(bundle: Bundle?): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder().setPanelArguments(bundle).setPanelClassName(FaceNotAuthPanelFragment::class.java.name)
        }
    }

    override fun show() {

    }

    override fun hide() {
        
    }

}
