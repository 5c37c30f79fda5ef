/*
 * Binds each door key to a card showing the door name and the owner name, hiding the owner line
 * when it is blank. The card background cycles through four drawables by row position, and the
 * open-door button is registered as a child click target so the fragment's item-child listener
 * receives its taps.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

class RemoteOpenDoorAdapter(data: MutableList<AesUserKeyDTO>) : BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_bluetooth, data){

    private val resIds : List<Int> = listOf(
        R.drawable.aclink_bg_bluetooth_item_blue,
        R.drawable.aclink_bg_bluetooth_item_green,
        R.drawable.aclink_bg_bluetooth_item_purple,
        R.drawable.aclink_bg_bluetooth_item_orange
    )


    override fun convert(helper: BaseViewHolder, item: AesUserKeyDTO?) {
        // The colour repeats every four rows: for example, row 5 gives 5 % 4 = 1, the green
        // background.
        helper.itemView.setBackgroundResource(resIds[(helper.adapterPosition % resIds.size)])
        helper.setText(R.id.tv_name, item?.doorName ?: "")
                .setText(R.id.tv_company, item?.ownerName ?: "")
                .setGone(R.id.tv_company, item?.ownerName.isNullOrBlank().not())
                .addOnClickListener(R.id.btn_open_door)
    }
}
