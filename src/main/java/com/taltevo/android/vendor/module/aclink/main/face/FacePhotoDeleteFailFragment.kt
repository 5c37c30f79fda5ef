/*
 * Shows the face photo after a failed photo deletion and lets the user retake it. The photo URL
 * comes from the avatar LiveData of a FaceViewModel shared at activity scope, so another screen in
 * the same activity supplies it. Each non-empty value is sized, given width and height parameters,
 * and loaded into a circular avatar. The retake button opens ShotFaceActivity.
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
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class FacePhotoDeleteFailFragment : BaseFragment() {
    /**
     * The view model is scoped to the host activity, so this fragment sees the same avatar value
     * that other fragments in that activity set.
     */
    private val viewModel: FaceViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_photo_delete_fail, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MildClickListener wraps the click, and onMildClick launches ShotFaceActivity from this
        // fragment's context.
        requireView().findViewById<MaterialButton>(R.id.btn_retake).setOnClickListener(object:MildClickListener(){
            override fun onMildClick(v: View) {
                ShotFaceActivity.actionActivity(context)
            }
        })
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to this fragment's view, so updates
        // stop once the view is destroyed. A null or empty avatar is ignored and the view keeps
        // what it already shows.
        viewModel.avatar.observe(viewLifecycleOwner, Observer {
            if (!Utils.isNullString(it)) {
                val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
                var avatar: String? = it
                // The 192 dimension pixel size is passed as both the "w" and "h" parameters
                // through WebUrlUtils.addParameter, so the requested image matches the decode size
                // set by override below.
                avatar = WebUrlUtils.addParameter(avatar ?: "", "w", avatarSize.toString())
                avatar = WebUrlUtils.addParameter(avatar, "h", avatarSize.toString())
                Timber.i("$avatar, $avatarSize")
                // The same placeholder drawable is used while loading and on error. The RESOURCE
                // disk strategy caches the decoded, transformed image rather than the source data.
                Glide.with(this)
                    .load(avatar)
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
                    .into(requireView().findViewById(R.id.iv_avatar) as ImageView)
            }
        })
    }
    
    companion object {
        @JvmStatic
        fun newInstance() = FacePhotoDeleteFailFragment()
    }
}
