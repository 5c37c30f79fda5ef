/*
 * Binds each facial-recognition photo record to a list row showing the owner name, a colour tag,
 * the first photo's upload date and an upload status label. convert first reduces the record to
 * one of three states (OTHER, SUCCESS, FAIL) from its first photo, and every later status update
 * branches on that state. The tag colour depends only on the row position, not on the record.
 */
package com.taltevo.android.vendor.module.aclink.main.face.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class FaceCommunityAdapter(data: List<FacialRecognitionPhotoByUserDTO?>) : BaseQuickAdapter<FacialRecognitionPhotoByUserDTO, BaseViewHolder>(R.layout.aclink_recycler_item_face_community,data) {
    companion object {
        /**
         * Tag backgrounds are cycled by row position, and the modulo in convert assumes there are
         * exactly four entries here.
         */
        private val resIds = listOf<Int>(
            R.drawable.aclink_face_list_tag_blue,
            R.drawable.aclink_face_list_tag_green,
            R.drawable.aclink_face_list_tag_orange,
            R.drawable.aclink_face_list_tag_purple
        )
        /**
         * OTHER (no photo) hides the status label; SUCCESS and FAIL show it.
         */
        const val OTHER = 2
        const val SUCCESS = 1//上传成功
        const val FAIL = 0
        /**
         * One formatter is shared by every row and renders a four-digit year, month and day
         * separated by dots.
         */
        private val format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    }

    override fun convert(helper: BaseViewHolder, item: FacialRecognitionPhotoByUserDTO?) {
        item ?: return
        var status = if (!item.listPhoto.isNullOrEmpty()) {
            // Only the first photo counts. A null status is treated as INVALID, so any code other
            // than audit success becomes FAIL.
            if ((item.listPhoto[0]?.status ?: AclinkPhotoStatus.INVALID.code) == AclinkPhotoStatus.AUDITSUCCEESSED.code) SUCCESS else FAIL
        } else OTHER

        // Row position 5 gives 5 % 4 = 1, the green tag, so the colours repeat every four rows.
        var tagRes = resIds[helper.adapterPosition % 4]

        helper
            .setBackgroundRes(R.id.iv_tag, tagRes)
            .setText(
                R.id.tv_address,
                item?.ownerName ?: ""
            )

        if (item?.listPhoto.isNullOrEmpty()) {
            // With no photo the upload time is removed from the layout (GONE), not just hidden.
            helper.setGone(R.id.tv_upload_time, false)
        } else {
            helper.setText(
                R.id.tv_upload_time,
                "上传时间: ${format.format(item?.listPhoto?.get(0)?.createTime?.time ?: System.currentTimeMillis())}"
            )
                .setVisible(R.id.tv_upload_time, true)
        }

        if (status == OTHER) {
            helper.setGone(R.id.tv_upload_status, false)
        } else {
            // The text, text colour, background and left icon all follow the same SUCCESS-or-FAIL
            // choice, so a changed rule has to be applied to each of them.
            helper.setGone(R.id.tv_upload_status, true)
                .setText(R.id.tv_upload_status, "${if (status == SUCCESS) "正常" else "上传失败"}")
                .setTextColor(
                    R.id.tv_upload_status,
                    if (status == SUCCESS) ContextCompat.getColor(
                        mContext,
                        R.color.sdk_color_black_light
                    ) else ContextCompat.getColor(
                        mContext,
                        R.color.sdk_color_red
                    )
                )
                .setBackgroundRes(R.id.tv_upload_status, if (status == SUCCESS) R.drawable.aclink_icon_circle_gray_success else R.drawable.aclink_icon_circle_red_fail)
            helper.getView<TextView>(R.id.tv_upload_status)
                .setCompoundDrawablesWithIntrinsicBounds(if(status == SUCCESS) R.drawable.aclink_face_upload_success_icon else R.drawable.aclink_face_upload_fail_icon,0,0,0)
        }
    }
}
