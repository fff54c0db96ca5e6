/*
 * Declares methods whose signatures match guarded platform APIs for location, sensors, telephony,
 * Wi-Fi, Bluetooth, network interfaces and the camera. Each method may call
 * ApiUtil.controlApiByStrategy with the platform class name, the method name, a null third
 * argument and a numeric code, then reads Constants.value. Per method, Build.VERSION.SDK_INT and
 * RomUtil's ROM checks decide whether the strategy call happens. The sensor, MAC, Bluetooth and
 * hardware address methods call it with no guard. The methods share no state, and the caller's
 * arguments never reach the strategy call.
 */
package com.bytedance.privacy.toolkit.hook

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.camera2.CameraDevice
import android.location.LocationListener
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bytedance.privacy.toolkit.utils.ApiUtil
import com.bytedance.privacy.toolkit.utils.RomUtil
import hook.origin.base.stub.Constants

object HookHelper {

    fun getLastKnownLocation(provider: String?): android.location.Location? {
        // The strategy call runs only on SDK O (26) or lower and only on MIUI; in every other case
        // the method goes straight to Constants.value.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (RomUtil.isMIUI()) {
                ApiUtil.controlApiByStrategy("android.location.LocationManager", "getLastKnownLocation", null, 10008)
            }
        }
        Constants.value
        // Returns null whether or not the strategy call ran.
        return null
    }

    fun getLastLocation(): android.location.Location? {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (RomUtil.isMIUI()) {
                // Uses the same guard and the same code, 10008, as getLastKnownLocation.
                ApiUtil.controlApiByStrategy("android.location.LocationManager", "getLastLocation", null, 10008)
            }
        }
        Constants.value
        return null
    }

    fun requestSingleUpdate(provider: String?, listener: LocationListener?, lopper: Looper?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (RomUtil.isMIUI()) {
                // requestSingleUpdate and requestLocationUpdates share code 10011 and the same SDK
                // and MIUI guard.
                ApiUtil.controlApiByStrategy("android.location.LocationManager", "requestSingleUpdate", null, 10011)
            }
        }
        Constants.value
    }

    fun requestLocationUpdates(provider: String?, minTimeMs: Long, minDistanceM: Float, listener: LocationListener?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            if (RomUtil.isMIUI()) {
                ApiUtil.controlApiByStrategy("android.location.LocationManager", "requestLocationUpdates", null, 10011)
            }
        }
        Constants.value
    }

    fun registerListener(listener: SensorEventListener?, sensor: Sensor?, samplingPeriodUs: Int): Boolean {
        // Called on every ROM and SDK level.
        ApiUtil.controlApiByStrategy("android.hardware.SensorManager", "registerListener", null, 10032)
        Constants.value
        return Any() as Boolean
    }

    fun getDeviceId(): String? {
        // Runs only on EMUI below SDK O; for example, EMUI on SDK 25 makes the call and EMUI on
        // SDK 26 does not.
        if (RomUtil.isEMUI() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ApiUtil.controlApiByStrategy(
                "android.telephony.TelephonyManager",
                "getDeviceId",
                null,
                10004
            )
        }
        Constants.value
        return Any() as String
    }

    fun getImei(): String? {
        if (RomUtil.isEMUI()) {
            // The range is SDK O (26) up to but not including Q (29), so EMUI on 28 makes the call
            // and EMUI on 29 does not. It starts exactly where getDeviceId's range ends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ApiUtil.controlApiByStrategy("android.telephony.TelephonyManager", "getImei", null, 10003)
            }
        }
        Constants.value
        return Any() as String
    }

    fun getMacAddress(): String? {
        ApiUtil.controlApiByStrategy("android.net.wifi.WifiInfo", "getMacAddress", null, 10054)
        Constants.value
        return Any() as String
    }

    fun getAddress(): String? {
        ApiUtil.controlApiByStrategy("android.bluetooth.BluetoothDevice", "getAddress", null, 10055)
        Constants.value
        return Any() as String
    }

    fun getHardwareAddress(): ByteArray? {
        ApiUtil.controlApiByStrategy("java.net.NetworkInterface", "getHardwareAddress", null, 10065)
        Constants.value
        return null
    }

    fun openCamera(
        cameraId: String?,
        callback: CameraDevice.StateCallback?,
        handler: Handler?
    ) {
        // Because && binds tighter than ||, this reads: (below O and MIUI) or Flyme or (O_MR1 or
        // lower and VIVO) or OPPO. Flyme and OPPO therefore match at any SDK level. VIVO on SDK 27
        // matches, and VIVO on 28 does not.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && RomUtil.isMIUI()
            || RomUtil.isFlyme() || Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && RomUtil.isVIVO() || RomUtil.isOPPO()
        ) {
            ApiUtil.controlApiByStrategy(
                "android.hardware.camera2.CameraManager",
                "openCamera",
                null,
                10003
            )
        }
        Constants.value
    }
}
