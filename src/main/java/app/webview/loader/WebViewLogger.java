/*
 * A static logger that sends a non-empty message to WebViewLog and then to LogDelegator, but only
 * once a sink has been assigned.
 */
package app.webview.loader;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

import app.support.utils.AppUtils;
import app.webview.startup.WebViewLog;

public class WebViewLogger {
    public static LogSink sink;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    // Logs the message under the TTWebView tag once a sink is registered.
    public static void log(String msg) {
        // Until sink is set, nothing is logged, not even to WebViewLog.
        if (sink == null) return;
        if (TextUtils.isEmpty(msg)) return;
        WebViewLog.log(msg);
        String tagged = AppUtils.concatTwo("TT_WEBVIEW", msg);
        // If PatchProxy reports the call as supported, the LogDelegator call is skipped. Otherwise
        // the tagged message is logged at error level under "TTWebView".
        if (!PatchProxy.proxy(new Object[]{tagged}, null, null, true, 16649).isSupported) {
            LogDelegator.INSTANCE.e("TTWebView", tagged);
        }
    }
}
