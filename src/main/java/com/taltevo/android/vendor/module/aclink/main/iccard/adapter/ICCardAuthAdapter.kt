/*
 * Binds each door-access card authorization row. It sets the name, shows a failure label unless
 * the sync status equals the success code, and writes the owner name, which for community owners
 * gets an orange project tag in front of it.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.android.vendor.module.aclink.R

class ICCardAuthAdapter(data: ArrayList<DoorAccessCardAuthDTO>): BaseQuickAdapter<DoorAccessCardAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ic_card_auth, data) {
    override fun convert(helper: BaseViewHolder, item: DoorAccessCardAuthDTO?) {
        helper.setText(R.id.tv_name, item?.name ?: "")
            .setVisible(R.id.tv_failure, CardSyncStatusEnum.SUCCESS.code != item?.cardSyncStatus)

        if (item?.ownerType == AclinkValueOwnerType.COMMUNITY.code) {
            val spannable = SpannableStringBuilder()
            val color = ContextCompat.getColor(mContext, R.color.sdk_color_orange)
            val hintSpan = ForegroundColorSpan(color)

            // The builder is empty here, so start is 0 and the orange span covers exactly the tag
            // text. INCLUSIVE_EXCLUSIVE keeps the text appended after it, the owner name,
            // uncoloured.
            var start = spannable.length
            spannable.append(mContext.getString(R.string.aclink_qrcode_project_tag))
            spannable.setSpan(hintSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.append(item?.ownerName ?: "")

            helper.setText(R.id.tv_company, SpannedString(spannable))
        } else {
            helper.setText(R.id.tv_company, item?.ownerName ?: "")
        }
    }
}
