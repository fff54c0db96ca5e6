// Stand-in for the crash protection SDK's Logger: writes to the Android log.
package com.bytedance.platform.godzilla.common;

import android.util.Log;

public final class Logger {
    public enum Level {
        INFO,
        ERROR
    }

    private Logger() {
    }

    public static void a(String tag, String message, Level level) {
        if (level == Level.ERROR) {
            Log.e(tag, message);
        } else {
            Log.i(tag, message);
        }
    }
}
