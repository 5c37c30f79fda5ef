/*
 * Shows a half-height panel for a user whose face photo upload failed. It displays their avatar
 * and any error message, and offers an upload button that starts ShotFaceActivity. onCreate parses
 * the "data" argument into the DTO that supplies the title. initViews then wires the button and
 * subscribes to the avatar and error LiveData of FaceCommunityViewModel. That view model is scoped
 * to the activity, so values posted there by the activity or other fragments update this panel
 * while its view exists. Both observers use viewLifecycleOwner, so they stop when the panel's view
 * is destroyed.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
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
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class FaceUploadErrorByUserPanelFragment : BasePanelHalfFragment() {

    companion object {
        /**
         * Works like the timeout panel's builder: the bundle must carry the DTO JSON under "data".
         */
        fun newBuilder(bundle: Bundle): Builder {
            return Builder()
                    .setPanelArguments(bundle)
                    .setPanelClassName(FaceUploadErrorByUserPanelFragment::class.java.name)
        }
    }

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    private val communityViewModel: FaceCommunityViewModel by activityViewModels()

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_upload_error_by_user_panel_fragment
    }

    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(requireActivity())
                .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
                .createTitleView()
    }

    override fun initViews() {
        requireView().findViewById<MaterialButton>(R.id.btn_upload)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View) {
                        // Starts the photo capture screen, passing only the context.
                        ShotFaceActivity.actionActivity(context)
                    }
                })

        // Runs each time the shared avatar URL changes, including right away if a value is already
        // set.
        communityViewModel.avatar.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                // The same pixel size drives both the server-side resize and Glide's override. For
                // example, if the dimension resolves to 384 px, "w" and "h" are both added as
                // "384", and the image is decoded at 384×384.
                val resize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_192)
                // A null avatar becomes an empty base, so a load is still attempted and the error
                // placeholder can appear.
                val params = t ?: ""
                val url = WebUrlUtils.addParameter(WebUrlUtils.addParameter(params, "w", resize.toString()), "h", resize.toString())
                Timber.i("$url, $resize")
                // Binding the request to this fragment cancels it when the fragment stops.
                // RESOURCE caching stores the decoded, circle-cropped result, and RGB_565 uses
                // half the memory of ARGB_8888 per pixel.
                Glide.with(this@FaceUploadErrorByUserPanelFragment)
                        .load(url)
                        .apply(RequestOptions()
                                .placeholder(R.drawable.aclink_panel_face_recognition_placeholder)
                                .error(R.drawable.aclink_panel_face_recognition_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .override(resize)
                                .circleCrop()
                                .format(DecodeFormat.PREFER_RGB_565))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
            }
        })

        communityViewModel.error.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                // An empty or missing error hides the tips view entirely instead of leaving a
                // blank line. Any other text makes it visible.
                if (Utils.isNullString(t)) {
                    requireView().findViewById<TextView>(R.id.tv_error_tips).apply {
                        visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_error_tips).apply {
                        text = t
                        visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments?.getString("data") ?: ""
        // The parse uses the same steps as the timeout panel, and createPanelTitleView relies on
        // this field being set here first.
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(data, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(data)
    }

    /**
     * No extra work is needed when the panel is shown or hidden.
     */
    override fun show() {}

    override fun hide() {}
}
