/*
 * Displays a panel for one user's face photo record, built from a JSON string passed under the
 * "data" argument key. onCreate parses that string into a FacialRecognitionPhotoByUserDTO, which
 * later supplies the panel title, so onCreate must run before createPanelTitleView reads the
 * lateinit field. The avatar comes from the activity-scoped FaceCommunityViewModel instead, so
 * every panel in the same activity sees the same value.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import timber.log.Timber

class FaceNotUploadedPanelFragment : BasePanelHalfFragment() {

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    private val communityViewModel by activityViewModels<FaceCommunityViewModel>()

    companion object {
        // param dto json data
        fun newBuilder(bundle: Bundle): Builder {
            // Height is three quarters of the display, multiplied before the integer division: a
            // 1920 px display gives 1920 * 3 / 4 = 1440 px.
            return Builder()
                .setFixedHeight(StaticUtils.getDisplayHeight() * 3 / 4)
                .setPanelArguments(bundle)
                .setPanelClassName(FaceNotUploadedPanelFragment::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to an empty string before parsing.
        val data = this.arguments?.getString("data") ?: ""
        facialRecognitionPhotoByUserDTO =
            GsonHelper.fromJson(data, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(data)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_not_uploaded_panel_fragment
    }

    /**
     * Depends on the DTO set in onCreate; a null owner name yields an empty title instead of
     * failing.
     */
    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
            .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
            .createTitleView()
    }

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each new
        // avatar value starts a fresh Glide load into the same ImageView.
        communityViewModel.avatar.observe(viewLifecycleOwner, {
            val resource = resources
            val width = resource.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            var url = it ?: ""
            // The same pixel size goes into both w and h, so a dimension of 384 px appends w=384
            // and h=384 to the avatar URL; a null avatar becomes an empty string first.
            url = WebUrlUtils.addParameter(url, "w", width.toString())
            url = WebUrlUtils.addParameter(url, "h", width.toString())
            Timber.i("$url, $width")
            Glide.with(this)
                .load(url)
                .apply(RequestOptions().run {
                    placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    error(R.drawable.aclink_panel_face_recognition_placeholder)
                    diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    // Glide's single-argument override uses this value for both width and height,
                    // matching the requested square.
                    override(width)
                    circleCrop()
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
