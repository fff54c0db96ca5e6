package app.webview.loader;

import android.os.SystemClock;

/**
 * Times the engine's start on the UI thread.
 */
public final class EngineTimer {
    public static volatile long startTime;
    public static volatile long elapsed;

    private EngineTimer() {
    }

    public static void stop() {
        elapsed = SystemClock.elapsedRealtime() - startTime;
    }
}
