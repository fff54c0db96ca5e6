package app.deeplink.util;

import com.bytedance.edu.log.api.LogDelegator;

/**
 * Logs configuration and hook errors of the start-up monitors.
 */
public final class ConfigLogger {
    private ConfigLogger() {
    }

    public static void log(String tag, String msg) {
        LogDelegator.INSTANCE.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        LogDelegator.INSTANCE.e(tag, String.valueOf(msg));
    }
}
