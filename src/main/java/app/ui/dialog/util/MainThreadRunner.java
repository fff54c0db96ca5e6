/*
 * Runs a Runnable on the main thread through the shared mainHandler. It runs the Runnable inline
 * when the caller is already on the main thread and no delay is asked for.
 */
package app.ui.dialog.util;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

/**
 * 运行在主线程的工具类
 */
public class MainThreadRunner {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        Object[] args = new Object[]{runnable};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15058);
        if (!result.isSupported) {
            postDelayed(runnable, 0L);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        Object[] args = new Object[]{runnable, delay};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15055);
        if (!result.isSupported) {
            // On the main thread, a delay of 0 or less runs the Runnable now. From another thread,
            // or with a delay of 100, it is queued on the main looper.
            if (Looper.getMainLooper() == Looper.myLooper() && delay <= 0L) {
                runnable.run();
            } else {
                mainHandler.postDelayed(runnable, delay);
            }
        }
    }
}
