/*
 * Reads and writes two keys of a private preferences file reached through TaltevoApp.getContext(),
 * so callers pass no context, and rebuilds a ShakeConfig from those keys on each read.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.util

import android.content.Context
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig

/** The shake-to-open setting (on/off and the chosen door's address), in SharedPreferences. */
object SharedPreferenceManager {
    private const val NAME = "aclink_shake"
    private const val KEY_SHAKE = "is_shake"
    private const val KEY_MAC = "mac_address"

    private fun prefs() = TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Null until a config was saved. */
    @JvmStatic
    fun getShakeConfig(): ShakeConfig? {
        val prefs = prefs()
        // Only the flag key marks a saved config: putString with a null address removes its key,
        // and getString then yields null.
        if (!prefs.contains(KEY_SHAKE)) {
            return null
        }
        return ShakeConfig(prefs.getBoolean(KEY_SHAKE, false), prefs.getString(KEY_MAC, null))
    }

    @JvmStatic
    fun saveShakeConfig(isShake: Boolean, macAddress: String?): ShakeConfig {
        // apply writes in the background; the returned config is built from the arguments and is
        // not read back.
        prefs().edit().putBoolean(KEY_SHAKE, isShake).putString(KEY_MAC, macAddress).apply()
        return ShakeConfig(isShake, macAddress)
    }
}
