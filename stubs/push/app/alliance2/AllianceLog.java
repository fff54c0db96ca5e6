// Stand-in for the push SDK's AllianceLog: hands the SDK's log lines to the app's log.
package app.alliance2;

import com.bytedance.edu.log.api.LogDelegator;

public final class AllianceLog {
    private AllianceLog() {
    }

    public static void logInfo(String tag, String msg) {
        LogDelegator.INSTANCE.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LogDelegator.INSTANCE.e(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable throwable) {
        LogDelegator.INSTANCE.e(tag, msg + android.util.Log.getStackTraceString(throwable));
    }
}
