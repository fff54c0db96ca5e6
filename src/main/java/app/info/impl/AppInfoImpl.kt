/*
 * Supplies the base app-info class with identity and version values read from AppConfigDelegate,
 * turning numeric ones into strings, and answers null to the opaque-data, region and
 * storage-location queries. Debug logging follows the admin-mode flag, and subclasses can pass
 * event JSON on to EventDelegator through reportEvent.
 */
package app.info.impl

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import network.appinfo.BaseAppInfo
import app.report.EventDelegator
import org.json.JSONObject

open class AppInfoImpl : BaseAppInfo() {

    override fun getAppId(): String = AppConfigDelegate.aid.toString()

    override fun getAppName(): String = AppConfigDelegate.appName

    override fun getChannel(): String? = AppConfigDelegate.channel

    override fun getManifestVersionCode(): String = AppConfigDelegate.manifestVersionCode.toString()

    /**
     * Always returns text, never null, because Kotlin's toString gives a string even for a null
     * receiver.
     */
    override fun getUpdateVersionCode(): String? = AppConfigDelegate.updateVersionCode.toString()

    override fun getVersionCode(): String? = AppConfigDelegate.versionCode.toString()

    override fun getVersionName(): String? = AppConfigDelegate.versionName

    override fun loggerDebug(): Boolean = AppConfigDelegate.isAdminMode

    override fun getOpaqueData(): ArrayList<ByteArray>? = null

    override fun getRegion(): String? = null

    override fun getSysRegion(): String? = null

    override fun getCarrierRegion(): String? = null

    override fun getStoreIdc(): String? = null

    /**
     * Hands a kernel event on to the app's event reporting, under its log type.
     */
    protected fun reportEvent(logType: String, json: JSONObject) {
        EventDelegator.event(logType, json)
    }
}
