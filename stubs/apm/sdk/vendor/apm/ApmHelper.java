// Stand-in for the APM SDK's shared state: the app context, whether it runs in debug mode (not,
// until set) and how long its start took.
package sdk.vendor.apm;

import android.content.Context;

public final class ApmHelper {
    public static volatile Context context;
    public static volatile boolean debugMode;
    public static volatile long startDurationNanos;

    private ApmHelper() {
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
