/*
 * Wraps a trim reason string in a JSON object under "trim_memory" and reports it as a
 * "graphics_memory" event when run. Any throwable from building or sending it is swallowed.
 */
package app.graphics.memory;

import org.json.JSONObject;

public final class TrimMemoryReport implements Runnable {

    public final String trimReason;

    public TrimMemoryReport(String trimReason) {
        this.trimReason = trimReason;
    }

    @Override
    public void run() {
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("trim_memory", trimReason);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("graphics_memory", 0, logJson, null);
        } catch (Throwable t) {
            // ignore
        }
    }
}
