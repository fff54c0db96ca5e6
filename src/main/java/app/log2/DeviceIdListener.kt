/*
 * Callback contract for receiving a device id, which may be null.
 */
package app.log2

interface DeviceIdListener {
    fun onDeviceId(deviceId: String?)
}
