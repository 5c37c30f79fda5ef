/*
 * Binds camera entries in the monitor search results to rows showing the name, the owner name and
 * a center-cropped thumbnail loaded by Glide.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.android.vendor.module.aclink.R

class SearchMonitorAdapter(data: ArrayList<AclinkCameraVideoDTO>):
    BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(R.layout.aclink_admin_monitor_list_item_search, data){

    override fun convert(helper: BaseViewHolder, item: AclinkCameraVideoDTO?) {
        helper.setText(R.id.name, item?.name ?: "")
            .setText(R.id.owner_name, item?.ownerName ?: "")

        // A null picUrl is loaded as an empty string, and unlike the real-time list no width or
        // height parameters are added to the URL.
        Glide.with(mContext)
            .load(item?.picUrl?: "")
            .placeholder(R.drawable.uikit_default_icon)
            .centerCrop()
            .into(helper.getView(R.id.image) as ImageView)
    }
}
