/*
 * Binds each camera video entry to a card in the real-time monitor list. The name, owner and
 * link-status labels are each shown only when they have a value. Glide then loads a preview, sized
 * from the screen width, into a rounded, center-cropped image.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

import timber.log.Timber

class RealTimeMonitorAdapter(data: ArrayList<AclinkCameraVideoDTO>):
    BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(R.layout.aclink_admin_monitor_real_time_adapter, data){

    override fun convert(helper: BaseViewHolder, item: AclinkCameraVideoDTO?) {
        helper.setText(R.id.camera_name, item?.name ?: "")
            .setVisible(R.id.camera_name, !Utils.isNullString(item?.name))
            .setText(R.id.owner_name, item?.ownerName ?: "")
            .setVisible(R.id.owner_name, !Utils.isNullString(item?.ownerName))
            .setGone(R.id.gap, !Utils.isNullString(item?.ownerName))
            .setText(R.id.link_status, if (item?.status != null && StatusType.fromCode(item.status) != null) StatusType.fromCode(item.status).description else "")
            .setVisible(R.id.link_status, if (item?.status != null) StatusType.fromCode(item.status) != null else false)

        // Request the preview at the item width with a 16:9 ratio
        val width = DensityUtils.displayWidth(mContext) - DensityUtils.dp2px(mContext, 40F)
        // Integer division truncates. On a 1080px screen at density 3, 40dp is 120px, so width is
        // 960 and height is 540.
        val height = width * 9 / 16
        Timber.i("$width, $height")
        // Width and height are appended to the picture URL as query parameters. RGB_565 uses 2
        // bytes per pixel against 4 for ARGB_8888.
        Glide.with(mContext)
            .load((item?.picUrl ?: "") + "&w=" + width + "&h=" + height)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.aclink_monitor_default_bg)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(mContext, 12F)))
            .into(helper.getView(R.id.image) as ImageView)
    }
}
