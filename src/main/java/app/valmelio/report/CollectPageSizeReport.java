/*
 * Sends both page counts in one "fdio_monitor_3" event, under "collect_sample_page_size" and
 * "collect_all_page_size", so they stay paired.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class CollectPageSizeReport implements Runnable {

    public final int samplePageSize;
    public final int allPageSize;

    public CollectPageSizeReport(int samplePageSize, int allPageSize) {
        this.samplePageSize = samplePageSize;
        this.allPageSize = allPageSize;
    }

    /**
     * Skipped entirely in Jato debug mode. Unlike PreloadTimeReport, no range check applies here,
     * so zero or negative sizes are reported as given.
     */
    @Override
    public void run() {
        if (Jato.isDebug()) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("collect_sample_page_size", samplePageSize);
            logJson.put("collect_all_page_size", allPageSize);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
