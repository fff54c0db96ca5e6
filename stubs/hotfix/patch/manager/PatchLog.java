// Stand-in for the hotfix SDK's log: lines go to the logger the app sets, else to the Android log.
package patch.manager;

import android.util.Log;

public final class PatchLog {
    public interface Logger {
        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);

        void report(String tag, String message, Throwable error);
    }

    public static volatile Logger logger;

    private PatchLog() {
    }

    public static void info(String tag, String message) {
        Logger current = logger;
        if (current != null) {
            current.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Logger current = logger;
        if (current != null) {
            current.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }
}
