/*
 * Supplies crash-report common parameters, each read at call time: app identity comes from
 * AppConfigDelegate, and the user and device ids come from AppLog.
 */
package app.log.params

import com.bytedance.crash.ICommonParams
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.ss.android.common.applog.AppLog

class AppLogCommonParams : ICommonParams {

    /**
     * Builds a new HashMap with six keys on every call, so a caller may change it without
     * affecting later calls.
     */
    override fun getCommonParams(): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result["aid"] = AppConfigDelegate.aid
        result["update_version_code"] = AppConfigDelegate.updateVersionCode
        result["version_code"] = AppConfigDelegate.versionCode
        result["app_version"] = AppConfigDelegate.versionName
        result["channel"] = AppConfigDelegate.channel
        result["release_build"] = AppConfigDelegate.buildInfo
        return result
    }

    override fun getUserId(): Long = AppLog.getUserId().toLong()

    /**
     * Patch and plugin data are returned as new empty collections on each call.
     */
    override fun getPatchInfo(): MutableList<String> = mutableListOf()

    override fun getDeviceId(): String = AppLog.getDeviceId()

    override fun getPluginInfo(): MutableMap<String, Int> = mutableMapOf()

    override fun getSessionId(): String = ""
}
