/*
 * Shows a half-height panel for a face photo whose upload failed, titled with the photo owner's
 * name and showing a circular avatar. The photo record arrives as a JSON string under the "data"
 * argument. It is parsed once in onCreate into a late-initialized field that the title builder
 * reads, so parsing must happen before the title is created. The avatar URL comes from the
 * activity-scoped community view model, so it is shared with the hosting activity, and each new
 * value reloads the image.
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
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import timber.log.Timber

class FaceUploadErrorPanelFragment : BasePanelHalfFragment() {

    companion object {
        /**
         * Stores the given bundle as the panel's arguments and records this class's name with it;
         * the bundle should carry the record JSON under "data".
         */
        fun newBuilder(bundle: Bundle?): Builder {
            return Builder().setPanelArguments(bundle).setPanelClassName(FaceUploadErrorPanelFragment::class.java.name)
        }
    }

    private val communityViewModel by activityViewModels<FaceCommunityViewModel>()
    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_upload_error_panel_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key becomes an empty string rather than null before
        // parsing.
        val data = arguments?.getString("data") ?: ""
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(data, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(data)
    }


    override fun createPanelTitleView(): PanelTitleView {
        // A null owner name yields an empty title instead of failing.
        return PanelTitleView.Builder(requireActivity())
            .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
            .createTitleView()
    }

    override fun initViews() {

        communityViewModel.avatar.observe(viewLifecycleOwner, {
            if (!Utils.isNullString(it)) {
                val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
                // Width and height query parameters get the same pixel size, so the image can be
                // fetched at the square size that Glide then circle-crops. Null or empty avatar
                // values skip loading and leave the current image in place.
                var url = WebUrlUtils.addParameter(it ?: "", "w", avatarSize.toString())
                url = WebUrlUtils.addParameter(url, "h", avatarSize.toString())
                Timber.i("$url, $avatarSize")
                Glide.with(this@FaceUploadErrorPanelFragment).load(url)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                            .error(R.drawable.aclink_panel_face_recognition_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(avatarSize)
                            .circleCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar));
            }
        })

    }

    override fun hide() {

    }


    override fun show() {

    }
}
