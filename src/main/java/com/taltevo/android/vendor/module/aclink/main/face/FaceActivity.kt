/*
 * Hosts FaceFragment in a FrameLayout built in code. The launching intent's extras become the
 * fragment's arguments, so the "title" passed to actionActivity reaches the fragment.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R

/** Hosts FaceFragment; the "title" extra becomes its title. */
class FaceActivity : BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, title: String?) {
            // title may be null, in which case a null extra is stored.
            context.startActivity(Intent(context, FaceActivity::class.java).putExtra("title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs this id so the transaction below, and the fragment manager after a
        // recreation, can place the fragment in it.
        setContentView(FrameLayout(this).apply { id = R.id.face_container })
        // Runs only on first creation. After recreation the fragment manager restores FaceFragment
        // itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.face_container, FaceFragment.newInstance().apply { arguments = intent.extras })
                .commit()
        }
    }
}
