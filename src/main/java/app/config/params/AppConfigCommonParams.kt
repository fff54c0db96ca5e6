/*
 * Supplies app identity values to a config client by reading AppConfigDelegate on every call, so
 * each getter reflects the delegate's current state. The device id comes from DeviceIdHolder
 * instead.
 */
package app.config.params

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import g.x.b.j.b

class AppConfigCommonParams : b {

    override fun getContext() = AppConfigDelegate.context

    override fun getVersion() = AppConfigDelegate.versionName

    override fun getVersionCode() = AppConfigDelegate.versionCode

    override fun getAid() = AppConfigDelegate.teaAppId

    fun getChannel() = AppConfigDelegate.channel

    /**
     * Returns the same channel as getChannel; no separate tweaked value is kept.
     */
    override fun getTweakedChannel() = AppConfigDelegate.channel

    override fun getDeviceId(): String = DeviceIdHolder.deviceId

    override fun getUpdateVersionCode() = AppConfigDelegate.updateVersionCode

    override fun getManifestVersionCode() = AppConfigDelegate.manifestVersionCode

    override fun getAppName() = AppConfigDelegate.appName

    /**
     * The AB getters return fixed constants and consult no source.
     */
    override fun getAbVersion() = ""

    override fun getAbGroup() = ""

    override fun getAbFeature() = ""

    override fun getAbFlag() = 0L

    override fun getAbClient() = ""
}
