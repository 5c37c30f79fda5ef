/*
 * Binds door-key sync records to list rows, showing the door and owner names plus a status dot and
 * a failure label driven by the record's sync status.
 */
package com.taltevo.android.vendor.module.aclink.main.face.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkPhotoSyncErrorCode
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

import java.util.ArrayList

class FaceSyncAdapter(data: MutableList<AesUserKeyDTO>) : BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_async, data) {
    override fun convert(helper: BaseViewHolder, item: AesUserKeyDTO?) {
        // A null item or any status other than the SUCCESS code counts as failed: the failure
        // label is shown and the dot turns gray. On success the label becomes INVISIBLE and keeps
        // its space.
        helper
            .setText(R.id.tv_name,item?.doorName ?: "")
            .setText(R.id.tv_company,item?.ownerName ?: "")
            .setVisible(
                R.id.tv_failure,
                item?.syncStatus != AclinkPhotoSyncErrorCode.SUCCESS.code
            )
            .setBackgroundRes(
                R.id.view_status, if (item?.syncStatus == AclinkPhotoSyncErrorCode.SUCCESS.code) R.drawable.aclink_shape_circle_theme else R.drawable.aclink_shape_circle_gray
            )
    }

}
