package app.alog;

import android.util.Log;

import com.bytedance.android.alog.Alog;

/**
 * The app's file logger once one is set; lines logged before that go to the Android log.
 */
public final class AlogBridge {
    public static volatile Alog alog;

    private AlogBridge() {
    }

    public static void log(int level, String tag, String msg) {
        Alog current = alog;
        if (current != null) {
            current.e(level, tag, msg);
        } else {
            Log.println(level + 2, String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void flush() {
        Alog current = alog;
        if (current != null) {
            current.a();
        }
    }
}
