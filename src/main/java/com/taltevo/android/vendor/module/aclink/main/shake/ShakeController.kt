package com.taltevo.android.vendor.module.aclink.main.shake

import android.content.Context
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig

/**
 * Holds the shake-to-open config that the settings screen saves (on/off and the chosen door).
 */
class ShakeController private constructor() {

    companion object {
        /**
         * Created eagerly, so getInstance never returns null.
         */
        private val instance = ShakeController()

        @JvmStatic
        fun getInstance(): ShakeController = instance
    }

    /**
     * Null until setShakeConfig is called. It is held only in this object.
     */
    private var config: ShakeConfig? = null

    fun setShakeConfig(context: Context, config: ShakeConfig) {
        this.config = config
    }
}
