// Stand-in for the APM SDK's legacy record dispatch: hands a record to the log sink.
package shared.lib.apm6.dispatch;

import shared.lib.apm6.monitor.MonitorManager;
import shared.lib.apm6.monitor.data.LegacyLog;

public final class ResultCallback {
    private ResultCallback() {
    }

    public static void submit(LegacyLog log) {
        MonitorManager.logSink.write("legacy", log);
    }
}
