/*
 * Opens door access management for a chosen project. It copies the caller's bundle into the intent
 * and passes those extras to EnterpriseManagerFragment as its arguments, and the fragment fills
 * the whole content area. Up navigation closes the activity.
 */
package com.taltevo.android.vendor.module.aclink.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltevo.android.vendor.module.aclink.admin.active.EnterpriseManagerFragment

/** Door access management of the chosen project: hosts EnterpriseManagerFragment. */
class AclinkEnterpriseActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, AclinkEnterpriseActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy. If there are no
        // extras, an empty bundle is passed.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EnterpriseManagerFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
