/*
 * Shows the face-photo status screen for the delete-request state: the user's circular avatar, an
 * optional notice link and a button to retake the photo. The notice text and the avatar URL both
 * come from the activity-scoped face view model, so values posted by the hosting activity or
 * sibling fragments drive this screen. Observers are bound to the view lifecycle and registered
 * after the view exists, since each callback looks up views through requireView().
 */
package com.taltevo.android.vendor.module.aclink.main.face.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton

/**
 * 上传人脸「申请删除」
 */
class FaceStatusApplyDeleteFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): FaceStatusApplyDeleteFragment{
            return FaceStatusApplyDeleteFragment()
        }
    }

    private val mViewModel by activityViewModels<FaceViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_fragment_face_status_apply_delete_photo, container ,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retaking opens the photo capture activity from this fragment's context; no result is
        // read back here.
        view.findViewById<MaterialButton>(R.id.btn_retake).setOnClickListener (object : MildClickListener() {
            override fun onMildClick(v: View?) {
                ShotFaceActivity.actionActivity(context)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The intro value is used as a link target: any non-empty value reveals the notice and a
        // tap redirects to it, while a null or empty value hides the notice.
        mViewModel.uploadIntro.observe(viewLifecycleOwner, { description ->
            if(!Utils.isNullString(description)){
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.VISIBLE
                // Each new value installs a fresh listener that replaces the previous one, so a
                // tap always follows the latest description.
                requireView().findViewById<TextView>(R.id.tv_face_notice).setOnClickListener(object : MildClickListener(){
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context, description?: "")
                    }

                })
            } else{
                requireView().findViewById<TextView>(R.id.tv_face_notice).visibility = View.GONE
            }
        })

        // 用户头像
        mViewModel.avatar.observe(viewLifecycleOwner, { url ->
            if (!Utils.isNullString(url)) {
                // The image is requested at this square pixel size and circle-cropped. RGB_565
                // decoding uses half the memory of full ARGB, and the placeholder shows until
                // loading finishes. An empty URL skips loading and leaves the image already shown.
                val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_180)
                Glide.with(this).load(url)
                    .apply(
                        RequestOptions()
                            .override(avatarSize)
                            .circleCrop()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .placeholder(R.drawable.aclink_placeholder_avatar_180)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(R.id.iv_avatar));
            }
        })
    }
}
