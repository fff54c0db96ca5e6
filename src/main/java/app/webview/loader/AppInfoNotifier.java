/*
 * Tells the web context, at most once, that an app info getter is available, using the
 * ConfigManager.appInfoGetterPending flag.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.webview.startup.WebViewLog;

public final class AppInfoNotifier implements Runnable {
    public AppInfoNotifier() {
    }

    @Override
    public void run() {
        try {
            // Returning here leaves the pending flag set, so the notification can still be sent by
            // a later run.
            if (!TTWebContext.g()) {
                return;
            }

            if (ConfigManager.appInfoGetterPending.get()) {
                // Only the caller whose compareAndSet moves the flag from true to false sends the
                // notification, so concurrent runs never notify twice.
                if (ConfigManager.appInfoGetterPending.compareAndSet(true, false)) {
                    WebViewLog.info("tt_webview", "notifyAppInfoGetterAvailable in setAppInfoGetter.");
                    TTWebContext.i().b_3.k.notifyAppInfoGetterAvailable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
