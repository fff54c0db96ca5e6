/*
 * Reports the int under "is_mincore_valid" in a "fdio_monitor_3" event, sent unchanged, so callers
 * choose its encoding. Jato debug mode suppresses it, and failures are swallowed.
 */
package app.valmelio.report;

import com.bytedance.common.jato.Jato;

import org.json.JSONObject;

public final class MincoreValidReport implements Runnable {

    public final int mincoreValid;

    public MincoreValidReport(int mincoreValid) {
        this.mincoreValid = mincoreValid;
    }

    @Override
    public void run() {
        if (Jato.isDebug()) {
            return;
        }
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("is_mincore_valid", mincoreValid);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("fdio_monitor_3", 0, logJson, null);
        } catch (Throwable t) {

        }
    }
}
