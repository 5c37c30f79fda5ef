/*
 * Shows the user's avatar on the screen for a failed face upload recorded by an admin. The screen
 * reads its data from a FaceViewModel shared with the host activity. onCreateView inflates the
 * layout. onActivityCreated then observes the avatar LiveData for as long as the view lives, and
 * each value it emits reloads the image into iv_avatar through Glide. The fragment handles no
 * input and only reflects the view model's state.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import timber.log.Timber

/**
 * 管理员代录失败
 */
class FaceUploadErrorByAdminFragment : BaseFragment() {

    /**
     * newInstance takes no arguments and sets no bundle, so everything on screen comes from the
     * shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): FaceUploadErrorByAdminFragment {
            return FaceUploadErrorByAdminFragment()
        }
    }

    /**
     * activityViewModels scopes this to the host activity, so the fragment sees the same avatar
     * value the activity and its other fragments set.
     */
    private val viewModel: FaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_upload_error_by_admin,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner means delivery happens only while the view is at least
        // started, which is what lets requireView inside the callback find iv_avatar.
        viewModel.avatar.observe(viewLifecycleOwner, Observer {
            val imageSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // A null avatar becomes an empty string before w and h are added; if that load fails,
            // Glide shows the error drawable, which is the placeholder.
            val avatarUrl = WebUrlUtils.addParameter(it ?: "", "w", imageSize.toString())
            val avatarUrlWithSize = WebUrlUtils.addParameter(avatarUrl, "h", imageSize.toString())
            Timber.i("$avatarUrlWithSize, $imageSize")
            // The requested w and h, override and circleCrop all use one pixel size, so a 384 px
            // dimen gives a 384x384 round bitmap of about 288 KB in RGB_565 (2 bytes per pixel);
            // RESOURCE caching stores that transformed result on disk.
            Glide.with(this)
                .load(avatarUrlWithSize)
                .apply(RequestOptions()
                    .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                    .error(R.drawable.aclink_panel_face_recognition_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(imageSize)
                    .circleCrop()
                    .format(DecodeFormat.PREFER_RGB_565))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
        })
    }


}
