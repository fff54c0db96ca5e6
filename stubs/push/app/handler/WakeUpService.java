// Stand-in for the wake-up SDK's handlers: the main thread's, and one on its own wake-up thread,
// made on first use and then cached.
package app.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class WakeUpService {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile Handler cachedWakeUpHandler;

    private WakeUpService() {
    }

    public static synchronized Handler getWakeUpHandler() {
        if (cachedWakeUpHandler == null) {
            HandlerThread thread = new HandlerThread("wakeup");
            thread.start();
            cachedWakeUpHandler = new Handler(thread.getLooper());
        }
        return cachedWakeUpHandler;
    }
}
