/*
 * Binds each ProjectDTO to one row of the project chooser, which shows only its projectName.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.rest.acl.ProjectDTO

/** The projects to choose from, by name. */
class ChooseSceneAdapter(data: ArrayList<ProjectDTO>) :
    BaseQuickAdapter<ProjectDTO, BaseViewHolder>(R.layout.aclink_item_choose_scene, data) {

    /**
     * A null item or a null name sets an empty text, so a recycled row never keeps an earlier
     * project's name.
     */
    override fun convert(helper: BaseViewHolder, item: ProjectDTO?) {
        helper.setText(R.id.tv_name, item?.projectName ?: "")
    }
}
