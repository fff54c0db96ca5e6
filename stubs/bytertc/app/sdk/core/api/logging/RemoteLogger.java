// Stand-in for the RTC engine SDK's logger: lines go to the Android log.
package app.sdk.core.api.logging;

import android.util.Log;

public final class RemoteLogger {
    private RemoteLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
