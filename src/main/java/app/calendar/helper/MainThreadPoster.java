/*
 * Runs Runnables on the main thread, either now or after a delay, through a shared HandlerHolder
 * built lazily around mainHandler. post and postDelayed both call ensureHandler first so the
 * holder exists. removeCallbacks never creates it and does nothing while it is still null. Each
 * method first passes its arguments to PatchProxy.proxy and returns early when that reports
 * isSupported.
 */
package app.calendar.helper;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

// 向主线程投递任务，可延迟执行
public class MainThreadPoster {


    /**
     * Stays null until ensureHandler first runs.
     */
    public static HandlerHolder handlerHolder;

    /**
     * Bound to the main Looper when the class loads, so posted tasks run on the main thread
     * whichever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delay) {
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, null, null, true, 2559).isSupported) {
            return;
        }
        ensureHandler(); // 可能为空，所以先确保handlerHolder生成
        HandlerHolder holder = handlerHolder;
        // Throws NullPointerException if ensureHandler returned early through its proxy check
        // without creating the holder.
        Objects.requireNonNull(holder);
        if (!PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, holder, null, false, 2506).isSupported) {
            // The delay is in milliseconds, as Handler.postDelayed expects.
            holder.handler.postDelayed(runnable, delay);
        }

    }

    // 这里的runnable是需要被发送出去执行的任务
    public static void post(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, null, true, 2560).isSupported) {
            return;
        }
        ensureHandler(); // 可能为空
        HandlerHolder holder = handlerHolder;
        Objects.requireNonNull(holder);
        if (!PatchProxy.proxy(new Object[]{runnable}, holder, null, false, 2507).isSupported) {
            holder.handler.post(runnable);
        }
    }

    //This will check if the handlerHolder is available. If not available, it will create a new one.
    public static void ensureHandler() {
        if (PatchProxy.proxy(new Object[0], null, null, true, 2563).isSupported) {
            return;
        }
        // The outer check avoids locking once the holder exists. The inner check stops two threads
        // that both saw null from each creating a holder.
        if (handlerHolder == null) {
            synchronized (HandlerHolder.class) {
                if (handlerHolder == null) {
                    handlerHolder = new HandlerHolder(mainHandler);
                }
            }
        }
    }

    static public void removeCallbacks(Runnable r) {
        if (PatchProxy.proxy(new Object[]{r}, null, null, true, 2561).isSupported) {
            return;
        }
        // A null runnable is ignored, and so is a call made before any post has created the
        // holder.
        if (null != r && null != handlerHolder && null != handlerHolder.handler) {
            handlerHolder.handler.removeCallbacks(r);
        }
    }
}
