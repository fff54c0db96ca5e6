/*
 * Runs in the main process only and updates two persisted counters. One is a start count kept by
 * ConfigStore, which restarts at 1 when the update version code is reported as changed. The other
 * is a raw start_time value in shared preferences. The static counted flag on LoadEventReporter
 * stops repeat runs within the process, and any exception is caught and logged.
 */
package app.webview.startup;

import com.bytedance.lynx.webview.internal.AppInfo;
import com.bytedance.lynx.webview.internal.TTWebContext;

import app.support.utils.AppUtils;
import app.webview.loader.AppInfoSource;
import app.webview.loader.ConfigStore;
import app.webview.loader.WebViewLogger;

public final class StartCounter implements Runnable {
    @Override
    public void run() {
        if (!ProcessChecker.isMainProcess(TTWebContext.i().a)) {
            return;
        }
        ConfigStore config = TTWebContext.i().o();
        try {
            // The flag is set before any work, so a later run skips the body even if this one
            // throws.
            if (!LoadEventReporter.counted) {
                LoadEventReporter.counted = true;
                int start_time = config.prefs.getInt("start_time", 0);
                AppInfoSource appSource = TTWebContext.d();
                if (appSource != null) {
                    AppInfo appInfo = appSource.getAppInfo();
                    if (appInfo != null) {
                        String vc = appInfo.getUpdateVersionCode();
                        // An empty version code skips the change check, so updated keeps its
                        // current value.
                        if (!vc.isEmpty()) {
                            if (config.isVersionChanged(vc)) {
                                LoadEventReporter.updated = true;
                            }
                        }
                    }
                }
                // With a count of 5 and no version change, the count becomes 6. After a version
                // change, or from 0, it restarts at 1.
                if (!LoadEventReporter.updated && config.getStartCount() != 0) {
                    config.setStartCount(config.getStartCount() + 1);
                } else {
                    config.setStartCount(1);
                }
                // The counter wraps back to 1 when it reaches 100000.
                int res = start_time + 1;
                if (res == 100000) {
                    res = 1;
                }
                // apply() updates the preferences in memory at once and writes them to disk in the
                // background.
                config.prefs.edit().putInt("start_time", res).apply();
            }
        } catch (Exception e) {
            WebViewLogger.log(AppUtils.newBuilderWithString("sendCommonEvent:").append(e.toString()).toString());
        }
    }
}
