/*
 * Binds each AclinkLogDTO to one row of the open-door record list through BaseQuickAdapter's
 * convert callback.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import java.util.Date

/** One open-door log a row: the door and when it was opened. */
class OpenDoorRecordAdapter(data: MutableList<AclinkLogDTO>) :
    BaseQuickAdapter<AclinkLogDTO, BaseViewHolder>(R.layout.aclink_recycler_item_open_door_record, data) {

    override fun convert(helper: BaseViewHolder, item: AclinkLogDTO?) {
        // A null item, door name or log time leaves that text empty; logTime goes to Date as epoch
        // milliseconds before formatting.
        helper.setText(R.id.tv_door_name, item?.doorName ?: "")
            .setText(R.id.tv_open_time, item?.logTime?.let { DateUtils.changeDate2String3(Date(it)) } ?: "")
    }
}
