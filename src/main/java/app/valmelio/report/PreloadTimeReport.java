/*
 * Reports a preload time cost under "preload_time_cost" as a "fdio_monitor_3" event, skipping
 * debug mode and swallowing errors.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class PreloadTimeReport implements Runnable {
    public final int preloadTimeCost;

    public PreloadTimeReport(int preloadTimeCost) {
        this.preloadTimeCost = preloadTimeCost;
    }

    @Override
    public void run() {
        if (Jato.isDebug()) {
            return;
        }
        // Negative costs are dropped without a report, so -1 sends nothing while 0 is still
        // reported.
        if (preloadTimeCost < 0) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("preload_time_cost", preloadTimeCost);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
