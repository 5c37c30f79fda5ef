/*
 * Binds each DoorAccessDTO in the list to a key-value row layout, with the door name in the key
 * field and its hardware id in the value field.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.vendor.module.aclink.R

class MoredianDeviceAdapter(data: ArrayList<DoorAccessDTO>) :
    BaseQuickAdapter<DoorAccessDTO, BaseViewHolder>(
        R.layout.aclink_item_key_value,
        data
    ) {
    /**
     * A null item, or a null name or hardware id, is shown as an empty string rather than left
     * blank or crashing setText.
     */
    override fun convert(helper: BaseViewHolder, item: DoorAccessDTO?) {
        helper.setText(R.id.tv_keyname, item?.name ?: "")
            .setText(R.id.tv_value, item?.hardwareId ?: "")
    }
}
