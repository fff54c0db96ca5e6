/*
 * Adds WebView details to crash user data and counts crashes in a 24-hour window that restarts
 * once it has passed. The map starts with WebViewType, then takes the IMUtils crash info entries
 * and use status. The counter lives in the prefs of the object from TTWebContext.i().o(), and too
 * many crashes in one window switch ad blocking off.
 */
package app.webview.bootstrap

import app.support.utils.AppUtils
import app.webview.startup.WebViewLog
import com.bytedance.crash.AttachUserData
import com.bytedance.crash.CrashType
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lynx.webview.internal.EventStatistics
import com.bytedance.lynx.webview.internal.EventType
import com.bytedance.lynx.webview.internal.TTWebContext
import im.sdk.util.IMUtils
import org.json.JSONObject

/**
 * Provider object that attaches user-specific data to crash reports.
 *
 * 为崩溃报告附加用户特定数据的提供者对象。
 */
object CrashUserDataProvider : AttachUserData {
    override fun getUserData(type: CrashType?): MutableMap<Any?, Any?>? {
        val result = PatchProxy.proxy(arrayOf(type), null, null, true, 16651)
        if (result.isSupported) {
            return result.result as MutableMap<Any?, Any?>?
        }
        val webViewType: MutableMap<Any?, Any?> = AppUtils.newHashMapWithEntry("WebViewType", "ttwebview")
        webViewType.putAll(IMUtils.getCrashInfoMap())
        webViewType["UseStatus"] = IMUtils.getUseStatus().toString()
        val instance = TTWebContext.i().o()
        val num = instance.prefs.getInt("crashNumber", 0)
        val currentTimeMillis = System.currentTimeMillis()
        // A zero count starts a new window, so firstCrashTime is stamped with now before it is
        // read back below.
        if (num == 0) {
            AppUtils.putLongPref(instance.prefs, "firstCrashTime", currentTimeMillis)
        }
        val firstCrashTime = instance.prefs.getLong("firstCrashTime", System.currentTimeMillis())
        WebViewLog.log("addCrashNumber :" + num + ",currentTime:" + currentTimeMillis + ",firstCrashTime:" + firstCrashTime)
        // 86400000 ms is 24 hours. Count 20 with the first crash 3 h ago resets to 0, turns ad
        // block off, sets crashUptoLimit and sends an event. A first crash 25 h ago gives count 1
        // and a new window start. Count 5 inside the window gives 6.
        if (num >= 20 && currentTimeMillis - firstCrashTime < 86400000) {
            instance.setCrashNumber(0)
            instance.setAdBlock(false)
            AppUtils.putBooleanPref(instance.prefs, "sys_adblock_enabled", false)
            AppUtils.putBooleanPref(instance.prefs, "crashUptoLimit", true)
            EventStatistics.c(EventType.CRASH_TOO_MANNY, null as JSONObject?)
        } else if (currentTimeMillis - firstCrashTime >= 86400000) {
            instance.setCrashNumber(1)
            AppUtils.putLongPref(instance.prefs, "firstCrashTime", currentTimeMillis)
        } else {
            instance.setCrashNumber(1 + num)
        }
        return webViewType
    }
}
