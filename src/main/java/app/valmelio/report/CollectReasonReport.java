/*
 * Puts the given reason string under "collect_reason" and reports it as a "fdio_monitor_3" event
 * unless Jato is in debug mode. Errors while building or sending are silently dropped.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class CollectReasonReport implements Runnable {
    public final String collectReason;

    public CollectReasonReport(String collectReason) {
        this.collectReason = collectReason;
    }

    @Override
    public void run() {
        if (Jato.isDebug()) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("collect_reason", collectReason);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
