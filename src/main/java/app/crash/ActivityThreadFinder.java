/*
 * Obtains the process's android.app.ActivityThread object through reflection and caches it in a
 * static field, so later calls return it without reflection. The class and the instance are looked
 * up under a class lock with a second null check, so concurrent first calls do the lookup only
 * once. If currentActivityThread() returns null on a background thread, the lookup is posted to
 * the main looper and the caller blocks for up to five seconds waiting for it. The result can
 * still be null.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

import app.reflect.ReflectUtils;

/**
 * 查找 ActivityThread 类.
 */

public final class ActivityThreadFinder {
    public static Object activityThread;
    public static Class activityThreadClass;

    public static Object getActivityThread() {
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadFinder.class) {
                    if (activityThread == null) {
                        if (activityThreadClass == null) {
                            activityThreadClass = Class.forName("android.app.ActivityThread");
                        }
                        // currentActivityThread is static, so invoke is given a null receiver.
                        activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                    }
                    if (activityThread == null) {
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            //when ActivityThread is null and current thread is not main thread , just try: ActivityThread.currentActivityThread() by main thread
                            final Object lock = new Object();
                            // A one-element array, because the anonymous runnable can only write
                            // through a final reference.
                            final boolean[] done = new boolean[1];
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                                    } catch (Exception e) {
                                        //ignore
                                    } finally {
                                        // The flag is set in finally, so the waiting caller is
                                        // released even when the reflective call throws.
                                        synchronized (lock) {
                                            done[0] = true;
                                            lock.notify();
                                        }
                                    }
                                }
                            });
                            // Skip waiting if the main thread has already filled the field. A
                            // notify sent before wait starts is recorded in done, so the caller
                            // does not wait for it.
                            if (activityThread == null) {
                                synchronized (lock) {
                                    try {
                                        if (!done[0]) {
                                            // The wait is capped at 5000 ms. The
                                            // ActivityThreadFinder class lock is held during the
                                            // wait, so other first callers block as well.
                                            lock.wait(5000L);
                                        }
                                    } catch (InterruptedException e) {
                                        //ignore
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is null when every attempt failed or when the main thread did not run the post
        // within the timeout. Later calls then try again from the start.
        return activityThread;
    }
}
