// Stand-in for the APM SDK's logger: lines go to the Android log.
package sdk.vendor.apm.log;

import android.util.Log;

public final class ApmLogger {
    private ApmLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
