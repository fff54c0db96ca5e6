// Stand-in for the APM SDK's utilities: a throwable's stack trace, cut to its first lines.
package common.util;

import android.util.Log;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getStackTraceString(Throwable throwable, int maxLines) {
        String[] lines = Log.getStackTraceString(throwable).split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length && i < maxLines; i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }
}
