package com.taltevo.android.vendor.module.aclink.main.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig
import kotlin.math.sqrt

/**
 * Shake to open: while the config is on and names a door, listens to the accelerometer and, on a
 * shake, hands the door's address to [onShake].
 */
class ShakeController private constructor() : SensorEventListener {

    companion object {
        private const val SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH
        private const val SHAKE_INTERVAL_MS = 2000L
        private val instance = ShakeController()

        @JvmStatic
        fun getInstance(): ShakeController = instance
    }

    var config: ShakeConfig? = null
        private set
    var onShake: ((macAddress: String) -> Unit)? = null
    private var sensorManager: SensorManager? = null
    private var lastShake = 0L

    fun setShakeConfig(context: Context, config: ShakeConfig) {
        this.config = config
        sensorManager?.unregisterListener(this)
        sensorManager = null
        if (config.isShake && !config.macAddress.isNullOrEmpty()) {
            val manager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
                sensorManager = manager
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val now = System.currentTimeMillis()
        val mac = config?.macAddress
        if (sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS && !mac.isNullOrEmpty()) {
            lastShake = now
            onShake?.invoke(mac)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
