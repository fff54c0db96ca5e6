/*
 * Keeps one shared listener on the system sensor manager, created on first request, which stores
 * the latest event values. onSensorChanged replaces sensorValues and sets sensorReady to 1.
 * stopSensor lowers listenerCount under the object lock and unregisters only when the count
 * reaches zero, so each registration needs exactly one matching stop. _lancet runs
 * ApiUtil.controlApiByStrategy before forwarding registerListener.
 */
package device.identity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.bytedance.privacy.toolkit.utils.ApiUtil
import java.text.DecimalFormat
import org.json.JSONArray

class SensorCollector(context: Context) : SensorEventListener {
    @JvmField
    var sensorManager: SensorManager? = null
    @JvmField
    var listenerCount = 0
    @JvmField
    var sensorReady = 0
    @JvmField
    var sensorValues: FloatArray? = FloatArray(3)
    @JvmField
    var records: MutableList<JSONArray> = ArrayList()

    init {
        val appContext = context.applicationContext
        // Looked up through the application context, so no Activity is held; if that context is
        // null, sensorManager stays null and stopSensor returns early.
        if (appContext != null) sensorManager = appContext.getSystemService(DecodeUtils.decodeString(16777217, 0, 0L, "", byteArrayOf()) as String) as SensorManager?
    }

    override fun onSensorChanged(event: SensorEvent) {
        sensorValues = event.values
        sensorReady = 1
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}

    /** Releases one listener reference and unregisters once none are left. */
    @Synchronized
    fun stopSensor() {
        try {
            val manager = sensorManager ?: return
            // With listenerCount 2, the first call leaves 1 and keeps listening, and the second
            // reaches 0 and unregisters.
            if (0 == --listenerCount)
                manager.unregisterListener(this)
        } catch (e: Exception) {
            DecodeUtils.decodeString(16777217, 0, 0L, "", byteArrayOf()) as String
        }
    }

    /** Registers a sensor listener after passing the privacy API strategy check. */
    object _lancet {
        @JvmStatic
        fun registerListener(mgr: SensorManager, sel: SensorEventListener, sensor: Sensor, schedule: Int): Boolean {
            ApiUtil.controlApiByStrategy("android.hardware.SensorManager", "registerListener", null, 10032)
            return mgr.registerListener(sel, sensor, schedule)
        }
    }

    companion object {
        init {
            DecimalFormat(DecodeUtils.decodeString(16777217, 0, 0L, "", byteArrayOf()) as String)
        }

        @Volatile
        @JvmField
        var sSensorCollector: SensorCollector? = null

        @JvmStatic
        fun getInstance(context: Context?): SensorCollector? {
            // The @Volatile field makes an instance built inside the lock visible to threads that
            // skip the lock.
            if (null == sSensorCollector) synchronized(SensorCollector::class.java) {
                // context!! throws on a null context only while no instance exists; later calls
                // ignore context.
                if (null == sSensorCollector) sSensorCollector = SensorCollector(context!!)
            }
            return sSensorCollector
        }
    }
}
