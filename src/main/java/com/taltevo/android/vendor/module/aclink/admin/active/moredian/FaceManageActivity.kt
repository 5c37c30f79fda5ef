/*
 * Hosts the face entry screen and adds one action-bar item that opens the device list filtered to
 * the MOREDIAN door type code. FaceEntryFragment fills the content area on a fresh start only. The
 * menu item is always shown as an action, and up navigation closes the activity.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity
import com.taltevo.android.vendor.module.aclink.admin.face.FaceEntryFragment

/** Face management: face entry for a user (FaceEntryFragment), and the face devices from the menu. */
class FaceManageActivity : AppCompatActivity() {

    companion object {
        /**
         * Menu item id that onOptionsItemSelected matches; any other item falls through to the
         * superclass.
         */
        private const val MENU_DEVICES = 1

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, FaceManageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the fragment manager has already restored the
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, FaceEntryFragment())
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_DEVICES, 0, R.string.aclink_admin_face_devices)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_DEVICES) {
            DevicesActivity.actionActivity(this, DoorAccessType.MOREDIAN.code)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
