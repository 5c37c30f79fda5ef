/*
 * Binds each face-recognition record to a list row, showing the nickname, whether the person left
 * or entered through the door, and an authorization label followed by the formatted log time.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.FaceRecRecordDTO
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class EnterRecordAdapter(dtos: ArrayList<FaceRecRecordDTO>) : BaseQuickAdapter<FaceRecRecordDTO, BaseViewHolder>(R.layout.aclink_recycler_item_statistics_open_door_record, dtos) {

    /**
     * One formatter is shared by every row and renders millisecond timestamps in the
     * Chinese-locale pattern.
     */
    private var formatter = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: FaceRecRecordDTO?) {
        // A null item or nickname shows an empty name.
        helper.setText(R.id.name,item?.nickName?:"")
                .setText(R.id.type,if(item?.enterStatus!=null&&item.enterStatus==AclinkEnterStatus.OUT.code)"离开门禁" else "进入门禁")


        helper.setText( R.id.open_info,
                if(item?.authType!=null){
                    // Any non-null auth type other than FOREVER counts as temporary, and a null
                    // type shows unauthorized. In every branch, a missing logTime is replaced by
                    // the current time.
                    if (item.authType != DoorAuthType.FOREVER.code){
                        "临时授权  |  ${formatter.format(item?.logTime?:System.currentTimeMillis())}"
                    }else{
                        "常规授权  |  ${formatter.format(item?.logTime?:System.currentTimeMillis())}"
                    }
                }else{
                    "未授权  |  ${formatter.format(item?.logTime?:System.currentTimeMillis())}"
                })
    }
}
