// Stand-in for the video engine SDK's log: hands each line to the app's listener, else writes it to
// the Android log under the tag TTVideoEngine.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public final class TTVideoEngineLog {
    public interface Listener {
        void onLog(String tag, String message);
    }

    private static volatile Listener listener;
    private static volatile int level;

    private TTVideoEngineLog() {
    }

    /** Turns the engine's own log on at a level (the output kind is ignored: lines go as above). */
    public static void turnOn(int logLevel, int output) {
        level = logLevel;
    }

    public static void setListener(Listener logListener) {
        listener = logListener;
    }

    public static void d(Throwable throwable) {
        Listener current = listener;
        if (current != null) {
            current.onLog("TTVideoEngine", Log.getStackTraceString(throwable));
        } else {
            Log.d("TTVideoEngine", String.valueOf(throwable), throwable);
        }
    }
}
