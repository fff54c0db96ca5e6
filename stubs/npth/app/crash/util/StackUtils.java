// Stand-in for the crash reporting SDK's stack helper.
package app.crash.util;

import android.util.Log;

public final class StackUtils {
    private StackUtils() {
    }

    public static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
