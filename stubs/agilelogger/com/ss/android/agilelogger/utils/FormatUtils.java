// Stand-in for the agile logger's FormatUtils: turns the objects a log line carries into text.
package com.ss.android.agilelogger.utils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class FormatUtils {
    public enum TYPE { JSON, BUNDLE, INTENT, THROWABLE, BORDER, STACKTRACE, THREAD }

    private FormatUtils() {
    }

    public static String a(TYPE type, Intent intent) {
        return intent == null ? "null" : intent.toUri(0) + (intent.getExtras() != null ? " " + b(TYPE.BUNDLE, intent.getExtras()) : "");
    }

    public static String b(TYPE type, Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle[");
        for (String key : bundle.keySet()) {
            sb.append(key).append('=').append(bundle.get(key)).append(';');
        }
        return sb.append(']').toString();
    }

    public static String c(TYPE type, String text) {
        if (type == TYPE.BORDER) {
            return "┌──\n│ " + String.valueOf(text).replace("\n", "\n│ ") + "\n└──";
        }
        return String.valueOf(text);
    }

    public static String d(TYPE type, Thread thread) {
        return thread == null ? "null" : "Thread: " + thread.getName() + " (" + thread.getId() + ")";
    }

    public static String e(TYPE type, Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String f(TYPE type, StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
