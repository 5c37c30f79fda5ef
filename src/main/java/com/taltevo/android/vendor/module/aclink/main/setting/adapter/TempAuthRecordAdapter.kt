/*
 * Binds each DoorAuthDTO to a row of the given-authorization list, and one validity check drives
 * both the status text and its color.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.android.vendor.module.aclink.R

/** One authorization the user gave a row: the door, who got it and whether it is still valid. */
class TempAuthRecordAdapter(data: MutableList<DoorAuthDTO>) :
    BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_temp_auth_record, data) {

    override fun convert(helper: BaseViewHolder, item: DoorAuthDTO?) {
        // A null item, or any status other than DoorAuthStatus.VALID.code, counts as invalid.
        val valid = item?.status == DoorAuthStatus.VALID.code
        // The second line joins nickname and phone with a space and leaves out whichever is null,
        // e.g. only the phone when nickname is null; with both null it is empty.
        helper.setText(R.id.tv_door_name, item?.doorName ?: "")
            .setText(R.id.tv_nickname, listOfNotNull(item?.nickname, item?.phone).joinToString(" "))
            .setText(R.id.tv_status, if (valid) R.string.aclink_valid else R.string.aclink_invalid)
            .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,
                if (valid) R.color.aclink_setting_valid else R.color.aclink_setting_invalid))
    }
}
