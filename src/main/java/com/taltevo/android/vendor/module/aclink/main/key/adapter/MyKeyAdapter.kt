/*
 * Renders the user's door keys as cards. Each row gets a background from a fixed four-colour
 * cycle, the door and owner names, a top badge, and a tappable temporary-auth action with its
 * spacer for keys that are not permanent.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class MyKeyAdapter(data: ArrayList<DoorAuthLiteDTO>) : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_recycler_item_my_key, data) {

    private val resIds: List<Int> = listOf(R.drawable.aclink_bg_key_item_blue_flat_with_shadow, R.drawable.aclink_bg_key_item_green_flat_with_shadow,
            R.drawable.aclink_bg_key_item_purple_flat_with_shadow, R.drawable.aclink_bg_key_item_orange_flat_with_shadow)

    override fun convert(helper: BaseViewHolder, item: DoorAuthLiteDTO?) {
        // The background follows row position modulo 4, so positions 0 to 3 get blue, green,
        // purple and orange, and position 5 wraps to green. The tv_top badge is visible only when
        // groupName is exactly "top".
        helper.setBackgroundRes(R.id.card, resIds[helper.adapterPosition % 4])
                .setText(R.id.tv_door_name, item?.doorName ?: "")
                .setText(R.id.tv_company_name, item?.ownerName ?: "")
                .setGone(R.id.tv_top,"top" == (item?.groupName ?: ""))

        // Keys that are not permanent show the temporary-auth action
        if(item?.authType != null){
            if(item.authType != DoorAuthType.FOREVER.code){
                helper.setGone(R.id.tv_temp_auth,true)
                helper.setGone(R.id.space,true)
                // The click is registered only in this branch, so taps reach the item-child
                // listener only for non-permanent keys.
                helper.addOnClickListener(R.id.tv_temp_auth)
            }else{
                helper.setGone(R.id.tv_temp_auth,false)
                helper.setGone(R.id.space,false)
            }
        }else {
            // Without an auth type the action and spacer are hidden.
            helper.setGone(R.id.tv_temp_auth,false)
            helper.setGone(R.id.space,false)
        }
    }

}
