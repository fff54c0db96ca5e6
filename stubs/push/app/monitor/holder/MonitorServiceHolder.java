// Stand-in for the alive monitor SDK's service holder: its reporter has no server to send to, so
// hook results and the component starts of other apps go to the app log (tag AliveMonitor).
package app.monitor.holder;

import android.util.Log;

import app.monitor.model.StartRecord;

public class MonitorServiceHolder {
    public static final class Holder {
        public static final Object INSTANCE = new MonitorServiceHolder();
    }

    private final Reporter reporter = new Reporter();

    public Reporter getReporter() {
        return reporter;
    }

    public static class Reporter {
        public void reportHookResult(String service, boolean success, String message, long elapsedMs) {
            Log.i("AliveMonitor", "hook " + service + " success=" + success + " " + message
                    + " after " + elapsedMs + " ms");
        }

        public void reportComponentStart(StartRecord record) {
            Log.i("AliveMonitor", "component start " + record.type + " target=" + record.target
                    + " package=" + record.packageName + " background=" + record.background
                    + " process=" + record.processSuffix);
        }
    }
}
