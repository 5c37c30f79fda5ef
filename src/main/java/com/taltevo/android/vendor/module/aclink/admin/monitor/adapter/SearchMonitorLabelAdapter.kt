/*
 * Binds camera labels in the monitor search to tag views that show each label's name, shortened
 * when it is long.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.vendor.module.aclink.R

class SearchMonitorLabelAdapter(data: List<AclinkCameraLabelDTO>):
    BaseQuickAdapter<AclinkCameraLabelDTO, BaseViewHolder>(R.layout.aclink_admin_monitor_list_item_search_tag, data) {

    /**
     * For example, a 20-character name keeps its first 16 characters plus "...", 19 in all. Null
     * or empty names get blank text.
     */
    override fun convert(helper: BaseViewHolder, item: AclinkCameraLabelDTO?) {
        // Names longer than 16 characters are cut off with an ellipsis
        if (item?.name != null && item.name.isNotEmpty()) helper.setText(R.id.tv_name, if (item.name.length > 16) item.name.replaceRange(16, item.name.length, "...") else item.name)
        else helper.setText(R.id.tv_name, "")
    }
}
