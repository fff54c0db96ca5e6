// Stand-in for the performance library's monitor hook: the APM service it reports to can't be
// had here, so each event goes to the Android log.
package app.base.perf.monitor;

import android.util.Log;

import org.json.JSONObject;

public final class MonitorReporter {
    private static final Monitor monitor = new Monitor();

    private MonitorReporter() {
    }

    public static Monitor getMonitor() {
        return monitor;
    }

    public static final class Monitor {
        public void reportEvent(String event, int status, JSONObject log, JSONObject metric) {
            Log.i("MonitorReporter", event + " status=" + status + " log=" + log + " metric=" + metric);
        }
    }
}
