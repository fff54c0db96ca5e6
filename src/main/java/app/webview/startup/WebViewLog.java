/*
 * Static pass-throughs to LogDelegator.INSTANCE at its i, w or e level; forms that take a tag use
 * it in place of the fixed one.
 */
package app.webview.startup;

import com.bytedance.edu.log.api.LogDelegator;

/**
 * The web view layer's log, written through the app's log under the TT_WEBVIEW tag unless a tag is
 * given.
 */
public class WebViewLog {
    private static final String TAG = "TT_WEBVIEW";

    /**
     * Writes exactly what info(msg) writes.
     */
    public static void log(String msg) {
        LogDelegator.INSTANCE.i(TAG, msg);
    }

    public static void info(String msg) {
        LogDelegator.INSTANCE.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        LogDelegator.INSTANCE.i(tag, msg);
    }

    public static void infoTagged(String tag, String msg) {
        LogDelegator.INSTANCE.i(tag, msg);
    }

    /**
     * The detail is appended with no separator, so a caller adds its own spacing.
     */
    public static void warn(String msg, String detail) {
        LogDelegator.INSTANCE.w(TAG, msg + detail);
    }

    public static void error(String msg) {
        LogDelegator.INSTANCE.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        LogDelegator.INSTANCE.e(tag, msg);
    }

    /**
     * Unlike warn, one space separates message and detail.
     */
    public static void errorDetail(String msg, String detail) {
        LogDelegator.INSTANCE.e(TAG, msg + " " + detail);
    }
}
