/*
 * Binds each door authorization to a list row. Community-owned entries get an orange tag before
 * the owner name, the door name is filled in, and a temporary-access badge depends on the auth
 * type.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class QRCodeKeyAdapter(data : List<DoorAuthLiteDTO>): BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_recycler_item_qr_to_ac,data) {

    override fun convert(helper: BaseViewHolder , item: DoorAuthLiteDTO?) {
        if(item?.ownerType == AclinkValueOwnerType.COMMUNITY.code){
            val builder = SpannableStringBuilder()
            val span = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.sdk_color_orange))
            val start = builder.length
            builder.append(mContext.getString(R.string.aclink_qrcode_project_tag))
            // The exclusive end keeps the orange colour on the tag alone, so the owner name
            // appended next is not coloured.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(item?.ownerName ?: "")
            helper.setText(R.id.tv_company, SpannedString(builder))
        }else{
            helper.setText(R.id.tv_company,item?.ownerName ?: "")
        }

        helper.setText(R.id.tv_name,item?.doorName?: "")
        // The flag is true only when authType is set and differs from the FOREVER code, so a null
        // type is treated like a permanent one.
        helper.setGone(R.id.tv_temp_auth ,item?.authType != null && item.authType != DoorAuthType.FOREVER.code)
    }
}
