/*
 * Mutable shake flag and MAC address, defaulting to false and empty.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.model

class ShakeConfig(var isShake: Boolean = false, var macAddress: String? = "")
