/*
 * Process-wide mutable device id that AppConfigCommonParams.getDeviceId reads on every call.
 */
package app.config.params

internal object DeviceIdHolder {
    var deviceId = ""
}
