/*
 * Binds QR door keys to list rows, cycling a coloured background by position and showing the door
 * name, the owner and a temporary-access badge.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

import java.util.ArrayList

class QRCodeListAdapter(data : MutableList<DoorAccessQRKeyDTO>) : BaseQuickAdapter<DoorAccessQRKeyDTO,BaseViewHolder>(R.layout.aclink_recycler_item_qr,data) {
    private val resIds = listOf(
        R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow,
        R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow
    )

    override fun convert(helper: BaseViewHolder, item: DoorAccessQRKeyDTO?) {
        // Backgrounds repeat every four rows: position 5 gives 5 % 4 = 1, which is the green
        // drawable.
        helper.itemView.setBackgroundResource(resIds[helper.adapterPosition % resIds.size])
        // A blank display name falls back to the raw door name.
        helper.setText(R.id.tv_door_name ,if(item?.doorDisplayName.isNullOrBlank()) item?.doorName else item?.doorDisplayName)
        helper.setText(R.id.tv_company_name ,item?.ownerName ?: "")
        // The flag is true only when an owner name is present.
        helper.setGone(R.id.tv_company_name ,!item?.ownerName.isNullOrBlank())
        helper.setGone(R.id.tv_temp_auth ,item?.authType != null && item.authType != DoorAuthType.FOREVER.code)
    }
}
