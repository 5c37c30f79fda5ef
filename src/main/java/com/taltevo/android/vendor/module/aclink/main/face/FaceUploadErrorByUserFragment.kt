/*
 * Shows the result of a failed self-recorded face upload. It displays the user's avatar and an
 * optional error message, and has a button to go to a new face shot. onCreateView inflates the
 * layout, and onViewCreated wires the upload button. onActivityCreated observes two LiveData
 * values from the FaceViewModel, which is shared with the host activity: the avatar reloads
 * iv_avatar through Glide, and the error text sets whether tv_error_tips is shown.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.utils.WebUrlUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import timber.log.Timber

/**
 * 用户自录失败
 */
class FaceUploadErrorByUserFragment : BaseFragment() {

    /**
     * The factory passes no arguments, so the avatar and error both come from the activity-scoped
     * view model rather than from the fragment bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): FaceUploadErrorByUserFragment {
            return FaceUploadErrorByUserFragment()
        }
    }

    /**
     * Shared with the host activity, so setting avatar or error elsewhere in that activity updates
     * this screen while its view is started.
     */
    private val viewModel: FaceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_upload_error_by_user,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnUpload = requireView().findViewById<MaterialButton>(R.id.btn_upload)
        // MildClickListener routes clicks to onMildClick, which starts ShotFaceActivity from this
        // fragment's context.
        btnUpload.setOnClickListener(object: MildClickListener() {
            override fun onMildClick(v: View) {
                ShotFaceActivity.actionActivity(this@FaceUploadErrorByUserFragment.context)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.avatar.observe(viewLifecycleOwner, Observer {
            val imageSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
            // A null avatar becomes an empty string before the w and h parameters are added, so a
            // failed load falls back to the error drawable.
            val avatarUrl = WebUrlUtils.addParameter(it ?: "", "w", imageSize.toString())
            val avatarUrlWithSize = WebUrlUtils.addParameter(avatarUrl, "h", imageSize.toString())
            Timber.i("$avatarUrlWithSize, $imageSize")
            // The sizes match, so a 384 px dimen requests w=384 and h=384 and decodes a 384x384
            // circle in RGB_565.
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

        viewModel.error.observe(viewLifecycleOwner, Observer {
            // Any error string that Utils.isNullString rejects sets the text and shows the view;
            // otherwise GONE collapses the tips line, and the last message text stays in the
            // TextView.
            if(!Utils.isNullString(it)) {
                requireView().findViewById<TextView>(R.id.tv_error_tips).text = it
                requireView().findViewById<TextView>(R.id.tv_error_tips).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_error_tips).visibility = View.GONE
            }
        })
    }


}
