// Stand-in for the APM SDK's debug reporter: the APM server can't be had, so reports go to the
// Android log.
package sdk.vendor.apm.report.debug;

import android.util.Log;

public final class ApmReporter {
    public static final ApmReporter instance = new ApmReporter();

    private ApmReporter() {
    }

    public void report(String event, String message) {
        Log.w("ApmReporter", event + ": " + message);
    }
}
