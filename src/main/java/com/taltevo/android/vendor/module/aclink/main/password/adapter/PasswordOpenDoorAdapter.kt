/*
 * Binds door-authorization records into list rows for the password door-opening screen. Each row
 * gets a background colour picked by its position, and a temporary-authorization tag and a top tag
 * are toggled from the record's fields. The tag container's flag is the OR of the two tag flags,
 * so it is set whenever either tag applies.
 */
package com.taltevo.android.vendor.module.aclink.main.password.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class PasswordOpenDoorAdapter(data: ArrayList<DoorAuthDTO>) :
    BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_password, data) {
    /**
     * Four row backgrounds, cycled in list order.
     */
    private val resIds =
        listOf(
            R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow_pwd,
            R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow_pwd,
            R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow_pwd,
            R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow_pwd
        )

    override fun convert(helper: BaseViewHolder, item: DoorAuthDTO?) {
        // Modulo wraps the position, so position 5 gets index 1, the green background.
        helper.itemView.setBackgroundResource(resIds[helper.adapterPosition % resIds.size])
        helper.setText(R.id.name, item?.doorName ?: "")
        .setText(R.id.company, item?.ownerName ?: "")
        .setGone(R.id.company, !item?.ownerName.isNullOrBlank())
        .setGone(
            R.id.tag_container,
            (item?.authType != null && item.authType != DoorAuthType.FOREVER.code) || "top" == item?.description
        )
        .setGone(
            R.id.tv_tag_temp_auth,
            item?.authType != null && item.authType != DoorAuthType.FOREVER.code
        )
        .setGone(R.id.tv_tag_top, "top" == item?.description)
    }
}
