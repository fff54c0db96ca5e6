/*
 * Decides whether a URL may call the bridge by matching its host against a safe list.
 * checkSafeList refuses an empty URL, and it allows any other URL while
 * AppNetConstDel.isUsingBoe() is true. Otherwise the parsed host must fully match one pattern,
 * taken from settings when present or from the defaults. A miss is reported as an event, and every
 * verdict reaching the end is logged.
 */
package bridge.safelist

import android.text.TextUtils
import app.support.utils.AppUtils
import bridge.auth.config2.BridgeAuthChecker
import bridge.track.BridgeEventTracker
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.settings.SettingsManager
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.webview.WebViewSettings
import java.util.regex.Pattern

class UrlSafeChecker : BridgeAuthChecker() {
    fun isAllowed(url: String): Boolean {
        // A supported proxy result decides instead of the safe-list check.
        val proxyResult = PatchProxy.proxy(arrayOf(url), this, null, false, 16743)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return checkSafeList(url)
    }

    private fun checkSafeList(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (AppNetConstDel.isUsingBoe()) {
            return true
        }
        // Starts as true, so only a pattern miss turns it to false.
        var result = true
        // A supported proxy here gives the whole verdict, skipping host parsing and matching.
        val safeListProxyResult = PatchProxy.proxy(arrayOf(url), SafeListPatterns, null, false, 16748)
        if (safeListProxyResult.isSupported) {
            result = safeListProxyResult.result as Boolean
        } else {
            val host = SafeListPatterns.parseHost(url)
            val patternsProxyResult = PatchProxy.proxy(arrayOf(), SafeListPatterns, null, false, 16749)
            val patterns: List<Pattern> = if (patternsProxyResult.isSupported) {
                patternsProxyResult.result as List<Pattern>
            } else {
                // server-provided patterns replace the defaults when present
                val safeList = SettingsManager.obtain(WebViewSettings::class.java).getSettings().webJsbAllowDomain
                // A null settings list selects the defaults. An empty non-null list leaves no
                // patterns, so every host is refused.
                if (safeList == null) {
                    SafeListPatterns.defaultPatterns
                } else {
                    // cachedPatterns is cleared and recompiled on each call. An item that is not a
                    // valid regex throws PatternSyntaxException out of this method.
                    SafeListPatterns.cachedPatterns.clear()
                    for (item in safeList) {
                        SafeListPatterns.cachedPatterns.add(Pattern.compile(item))
                    }
                    SafeListPatterns.cachedPatterns
                }
            }
            // matches() needs the whole host to match. For example, the defaults accept
            // x.lessons.example but reject lessons.example.org.
            if (patterns.none { it.matcher(host).matches() }) {
                // The event is not sent when the tracker proxy reports isSupported, but the result
                // still becomes false.
                if (!PatchProxy.proxy(arrayOf(url), BridgeEventTracker, null, false, 17064).isSupported) {
                    EcpTrackDelegate.reportEventOrDefault("dev_unsafe_url_called_jsb", AppUtils.createJsonWithEntry("url", url))
                }
                result = false
            }
        }
        LogDelegator.d("bridge", "checkSafeList: $url, result: $result");
        return result
    }
}
