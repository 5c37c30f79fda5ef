/*
 * Builds a plain ListView in code, with no layout file, and returns the tapped door to the caller.
 * The list is parsed once from the extra, and the same list backs both the labels and the click
 * handler, so row positions index the same doors.
 */
package com.taltevo.android.vendor.module.aclink.main.shake

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.gson.reflect.TypeToken
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Picks the door to open by shaking from the user's keys (a JSON list of DoorAuthLiteDTO in the
 * "data" extra); answers RESULT_OK with "door_name" and "door_mac" (its hardware id).
 */
class ShakeDeviceChooseActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivityForResult(activity: Activity, data: String, requestCode: Int) {
            val intent = Intent(activity, ShakeDeviceChooseActivity::class.java)
            intent.putExtra(Constant.EXTRA_DATA, data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.aclink_shake_device)
        // A missing extra parses as an empty JSON array, giving an empty list rather than null.
        val doors: List<DoorAuthLiteDTO> = GsonHelper.newGson().fromJson(
            intent.getStringExtra(Constant.EXTRA_DATA) ?: "[]", object : TypeToken<List<DoorAuthLiteDTO>>() {}.type)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            doors.map { if (it.doorName.isNullOrEmpty()) it.hardwareId else it.doorName })
        // The result carries doorName exactly as stored, even when null or empty; the hardware-id
        // fallback applies only to the label.
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent()
                .putExtra(Constant.EXTRA_DOORNAME, doors[position].doorName)
                .putExtra(Constant.EXTRA_DOORMAC, doors[position].hardwareId))
            finish()
        }
        setContentView(listView)
    }
}
