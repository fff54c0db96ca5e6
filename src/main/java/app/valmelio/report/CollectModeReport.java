/*
 * Reports the given string under "collect_or_preload" as a "fdio_monitor_3" event. Nothing is sent
 * while Jato.isDebug() is true, and any throwable from building or reporting is dropped.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class CollectModeReport implements Runnable {
    public final String collectOrPreload;

    public CollectModeReport(String collectOrPreload) {
        this.collectOrPreload = collectOrPreload;
    }

    @Override
    public void run() {
        if (Jato.isDebug()) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("collect_or_preload", collectOrPreload);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
