/*
 * Displays a panel for a face photo record parsed from the "data" argument, with a retake button
 * and the current avatar. onCreate fills the lateinit DTO, and createPanelTitleView reads it for
 * the title, so the two must run in that order. initViews wires the retake button to
 * ShotFaceActivity and observes the avatar held by the activity-scoped FaceCommunityViewModel,
 * loading it as a circular image.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class FacePhotoDeleteFailPanelFragment : BasePanelHalfFragment() {

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    private val communityViewModel by activityViewModels<FaceCommunityViewModel>()

    companion object {
        // param dto json data
        fun newBuilder(bundle: Bundle): Builder {
            // Only the arguments and the class name are set here; no fixed height is given.
            return Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(FacePhotoDeleteFailPanelFragment::class.java.name)
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_photo_delete_fail_panel_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from the bundle given to newBuilder; an absent "data" key becomes an
        // empty string before parsing.
        val data = this.arguments?.getString("data") ?: ""
        facialRecognitionPhotoByUserDTO =
            GsonHelper.fromJson(data, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(data)
    }

    /**
     * Reads the DTO parsed in onCreate; a null owner name shows an empty title.
     */
    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
            .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
            .createTitleView()
    }

    override fun initViews() {
        // The retake button opens ShotFaceActivity with this fragment's context.
        requireView().findViewById<MaterialButton>(R.id.btn_retake)
            .setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) {
                    ShotFaceActivity.actionActivity(context)
                }
            })
        // Bound to viewLifecycleOwner so the observer is removed with the view; every emitted
        // avatar value reloads the image.
        communityViewModel.avatar.observe(viewLifecycleOwner, {
            val resource = resources
            val width = resource.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            var url = it ?: ""
            // Width and height parameters share one pixel size, so a 384 px dimension appends
            // w=384 and h=384; a null avatar is replaced by an empty string before that.
            url = WebUrlUtils.addParameter(url, "w", width.toString())
            url = WebUrlUtils.addParameter(url, "h", width.toString())
            Timber.i("$url, $width")
            Glide.with(this)
                .load(url)
                .apply(RequestOptions().run {
                    placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    error(R.drawable.aclink_panel_face_recognition_placeholder)
                    // RESOURCE caches the decoded, transformed image on disk rather than the
                    // original download.
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    override(width)
                    circleCrop()
                    // Prefers 16-bit RGB_565 decoding, which uses half the memory of ARGB_8888.
                    format(DecodeFormat.PREFER_RGB_565)
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
        })

    }

    override fun show() {
    }

    override fun hide() {
    }
}
