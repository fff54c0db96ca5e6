package app.rpc.invoke.log;

import android.util.Log;

import com.bytedance.rpc.log.LogLevel;

/**
 * The request log of the RPC stack, written to the Android log when level allows it.
 */
public final class RequestLogger {
    public static volatile LogLevel level = LogLevel.NONE;

    private RequestLogger() {
    }

    public static boolean isLoggable() {
        return level != null && level != LogLevel.NONE;
    }

    public static void log(String message) {
        if (isLoggable() && message != null) {
            Log.d("rpc", message);
        }
    }
}
