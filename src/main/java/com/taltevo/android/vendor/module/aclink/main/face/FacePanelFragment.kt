/*
 * Shows a half-height panel with the user's face photo and a message about face access. The panel
 * content comes from a JSON string stored under the "data" argument, which initViews parses into a
 * GetUserKeyInfoResponse. A non-empty imgUrl loads the photo and picks the message from
 * faceSyncStatus. An empty imgUrl hides the loading indicator and shows a placeholder with a "not
 * uploaded" message.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.widget.CircleLoadingView
import com.taltevo.android.volley.vendor.tools.GsonHelper

class FacePanelFragment : BasePanelHalfFragment() {
    
    companion object {
        /**
         * Builds the panel with its height fixed at three fifths of the display height, which is
         * multiplied first and then integer-divided. For example, a 2000 px display gives 2000 * 3
         * / 5 = 1200 px. The bundle passed in must hold the "data" JSON that initViews reads.
         */
        fun newBuilder(data: Bundle?): Builder {
            return Builder()
                .setFixedHeight(
                    (StaticUtils.getDisplayHeight() * 3 / 5))
                .setPanelArguments(data)
                .setPanelClassName(FacePanelFragment::class.java.name)
        }
    }
    
    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_panel_fragment_face
    }
    
    override fun createPanelTitleView(): PanelTitleView {
        return PanelTitleView.Builder(activity)
            .setTitle(getString(R.string.aclink_title_face))
            .setNavigatorType(0)
            .createTitleView()
    }
    
    override fun initViews() {
        // The "data" argument must be a JSON form of GetUserKeyInfoResponse, because every branch
        // below reads fields from the parsed result.
        val response = GsonHelper.fromJson(
            requireArguments().getString("data"),
            GetUserKeyInfoResponse::class.java
        )
        if (!Utils.isNullString(response.imgUrl)) {
            val avatarSize = resources.getDimensionPixelSize(R.dimen.aclink_avatar_size_140)
            // Decodes the photo at the 140 dimension size in RGB_565, crops it to a circle and
            // fades it in over the avatar view.
            Glide.with(this)
                .load(response.imgUrl)
                .apply(
                    RequestOptions()
                        .override(avatarSize)
                        .circleCrop()
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.iv_avatar))
            // The message is only updated once a sync status is known
            if (response.faceSyncStatus != null) {
                var faceSyncStatus = response.faceSyncStatus
                if (faceSyncStatus == null) {
                    faceSyncStatus = PhotoSyncOperateCode.REPHOTO.code
                }
                // Only the SUCCESS code gives the "open" message. Every other non-null status
                // falls through to the "unavailable" message.
                if (faceSyncStatus == PhotoSyncOperateCode.SUCCESS.code) {
                    requireView().findViewById<TextView>(R.id.tv_msg).text = getString(R.string.aclink_face_open_msg)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_msg).text = getString(R.string.aclink_face_unavailable_msg)
                }
            }
        } else {
            // With no photo URL there is nothing to load, so the loading view is removed and a
            // fixed placeholder and "unupload" message take its place.
            requireView().findViewById<CircleLoadingView>(R.id.circle_loading).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.aclink_panel_face_recognition_placeholder)
            requireView().findViewById<TextView>(R.id.tv_msg).text = getString(R.string.aclink_face_unupload_msg)
        }
    
    }
    
    override fun show() {
    
    }
    
    override fun hide() {
    
    }
    
}
