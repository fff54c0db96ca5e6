/*
 * Mirrors CollectPageSizeReport for the preload side: both page counts go into one
 * "fdio_monitor_3" event under the preload_ keys.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class PreloadPageSizeReport implements Runnable {
    public final int preloadSamplePageSize;
    public final int preloadAllPageSize;

    public PreloadPageSizeReport(int preloadSamplePageSize, int preloadAllPageSize) {
        this.preloadSamplePageSize = preloadSamplePageSize;
        this.preloadAllPageSize = preloadAllPageSize;
    }

    @Override
    public void run() {
        // The early return keeps debug-mode runs, as reported by Jato.isDebug(), out of the
        // monitor. The catch below drops any JSON or reporting error without retrying.
        if (Jato.isDebug()) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("preload_sample_page_size", preloadSamplePageSize);
            logJson.put("preload_all_page_size", preloadAllPageSize);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
