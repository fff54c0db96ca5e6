/*
 * Builds an AppInfo from the host app's config and device id and hands it out through
 * AppInfoSource; TTWebViewInit installs an instance with TTWebSdk.setAppInfoGetter. Both methods
 * first call PatchProxy.proxy and return its result when isSupported is set.
 */
package app.webview.bootstrap

import app.webview.loader.AppInfoSource
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.lynx.webview.internal.AppInfo
import com.ss.android.common.applog.AppLog

/**
 * Provider class for application-related information.
 *
 * 应用相关信息的提供者类。
 */
class AppInfoProvider : AppInfoSource {
    override fun createAppInfo(): AppInfo {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16632)
        if (result.isSupported) {
            return result.result as AppInfo
        }
        val appInfo = AppInfo()
        // The numeric aid and update version code are stored as strings.
        appInfo.appId = AppConfigDelegate.getAid().toString()
        appInfo.channel = AppConfigDelegate.getChannel()
        appInfo.updateVersionCode = AppConfigDelegate.getUpdateVersionCode().toString()
        appInfo.deviceId = AppLog.getDeviceId()
        return appInfo
    }

    override fun getAppInfo(): AppInfo {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 16631)
        if (result.isSupported) {
            return result.result as AppInfo
        }
        // Nothing is cached, so every call builds a new AppInfo from current values.
        return createAppInfo()
    }
}
