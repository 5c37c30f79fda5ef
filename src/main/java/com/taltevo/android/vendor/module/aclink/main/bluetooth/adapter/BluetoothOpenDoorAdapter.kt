/*
 * Binds each LockDevice to a Bluetooth door row, giving the rows a repeating four-colour
 * background and reporting taps on the open-door button through the adapter's child-click
 * listener.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice

class BluetoothOpenDoorAdapter(data: ArrayList<LockDevice>) : BaseQuickAdapter<LockDevice, BaseViewHolder>(R.layout.aclink_recycler_item_bluetooth,data){

    private val resIds = listOf(
        R.drawable.aclink_bg_bluetooth_item_blue,
        R.drawable.aclink_bg_bluetooth_item_green,
        R.drawable.aclink_bg_bluetooth_item_purple,
        R.drawable.aclink_bg_bluetooth_item_orange)

    override fun convert(helper: BaseViewHolder, item: LockDevice?) {
        // The colour repeats every four rows: position 5 gives 5 % 4 = 1, the second drawable.
        helper.itemView.setBackgroundResource(resIds[helper.adapterPosition % 4])
        // The name falls back from displayName to btName to empty text, and the company view's
        // visibility flag is true only when ownerName has non-blank text.
        helper.setText(R.id.tv_name, item?.displayName ?: item?.btName ?:"")
            .setText(R.id.tv_company, item?.ownerName?:"")
            .setGone(R.id.tv_company,!item?.ownerName.isNullOrBlank())
            .addOnClickListener(R.id.btn_open_door)
    }
}
