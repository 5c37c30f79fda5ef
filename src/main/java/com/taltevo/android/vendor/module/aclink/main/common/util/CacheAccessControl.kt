/*
 * Persists one AccessCapability as a JSON string under a single key in a private SharedPreferences
 * file. Loading parses it back, and saving overwrites the previous value. Both go through the
 * application context, so any screen can use them.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util

import android.content.Context
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.volley.vendor.tools.GsonHelper

/** The door-access app's capability (its app id) as last cached, in SharedPreferences. */
object CacheAccessControl {
    private const val NAME = "aclink_access_control"
    private const val KEY_CAPABILITY = "access_capability"

    class AccessCapability(var appId: Long? = null)

    private fun prefs() = TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveAccessCapability(capability: AccessCapability) {
        /**
         * apply writes to disk in the background, but SharedPreferences updates its in-memory copy
         * at once, so a load right after this returns the new value.
         */
        prefs().edit().putString(KEY_CAPABILITY, GsonHelper.toJson(capability)).apply()
    }

    /** Null when nothing was cached. */
    @JvmStatic
    fun loadAccessCapability(): AccessCapability? =
        prefs().getString(KEY_CAPABILITY, null)?.let { GsonHelper.fromJson(it, AccessCapability::class.java) }
}
