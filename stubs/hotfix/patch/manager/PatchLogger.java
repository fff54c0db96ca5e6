// Stand-in for the hotfix SDK's patch manager log: info and warnings go to the patch log, errors
// with their stack trace are reported through its logger.
package patch.manager;

import android.util.Log;

public final class PatchLogger {
    private PatchLogger() {
    }

    public static void info(String tag, String message) {
        PatchLog.info(tag, message);
    }

    public static void warn(String tag, String message) {
        PatchLog.Logger logger = PatchLog.logger;
        if (logger != null) {
            logger.w(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable error) {
        PatchLog.Logger logger = PatchLog.logger;
        if (logger != null) {
            logger.report(tag, message, error);
        } else {
            Log.e(tag, message, error);
        }
    }
}
