/*
 * Keeps the downloader's log threshold and sink in volatile statics, so a change made on one
 * thread is seen by the others. The default Logger hands each level to the matching
 * android.util.Log call.
 */
package app.sdk.transfer.downloader.core.log;

import android.util.Log;

/**
 * The downloader's log: messages at or above logLevel (Android's levels, 2 verbose .. 6 error) go
 * to logger.
 */
public final class DownloaderLog {
    public static volatile int logLevel = Log.INFO;
    public static volatile Logger logger = new Logger();

    private DownloaderLog() {
    }

    public static class Logger {
        public void verbose(String tag, String msg) {
            // String.valueOf logs a null message as the text "null".
            Log.v(tag, String.valueOf(msg));
        }

        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void warn(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
