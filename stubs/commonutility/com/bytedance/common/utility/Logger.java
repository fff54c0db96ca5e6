// Stand-in for the common utility library's Logger: writes each line to the Android log. Its level
// starts at a release build's (the app's AppConfig.isDebug() is false), so debug() is false until
// setLogLevel lowers it.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile int level = Log.INFO;

    private Logger() {
    }

    /** Whether debug lines are written. */
    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Reports a state the caller did not expect, at error level. */
    public static void alertErrorInfo(String msg) {
        e("Logger", msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /** The SDK throws this in debug builds; here, as in release builds, it is only logged. */
    public static void throwException(Throwable t) {
        Log.e("Logger", "unexpected state", t);
    }
}
