// Stand-in for the hotfix SDK's log: lines go to the Android log.
package patch.manager;

import android.util.Log;

public final class PatchLog {
    private PatchLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
