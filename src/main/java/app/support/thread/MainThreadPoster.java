package app.support.thread;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posts the init scheduler's work to the main thread, and joins the texts of its log.
 */
public final class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void post(Function0<Unit> action) {
        handler.post(action::invoke);
    }

    public static String joinWithSeparator(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String appendIndex(String prefix, int index) {
        return prefix + index;
    }
}
