/*
 * Sends the remote channel's debug and error lines to the app log; String.valueOf turns a null
 * message into "null".
 */
package app.log.remote;

import com.bytedance.edu.log.api.LogDelegator;

/**
 * Logs of the remote (web socket) channel.
 */
public final class RemoteLogger {
    private RemoteLogger() {
    }

    public static void debug(String tag, String msg) {
        LogDelegator.INSTANCE.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        LogDelegator.INSTANCE.e(tag, String.valueOf(msg));
    }
}
