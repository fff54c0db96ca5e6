package app.support.event;

import android.util.Log;

/**
 * Whether log lines pass through the log thread, and how a throwable is written out.
 */
public final class LegacyEventSender {
    private static volatile boolean logEnabled = true;

    private LegacyEventSender() {
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static String throwableToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
