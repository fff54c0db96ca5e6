/*
 * Reports a value to each registered LogTickListener, waits 15 seconds, then deletes cached and
 * hot log files through LogManager.clearCache, all on the thread that runs it.
 */
package app.logging;

import app.alog.AlogBridge;
import com.bytedance.android.alog.Alog;

import java.util.Iterator;
import java.util.Queue;

public final class CacheCleanTask implements Runnable {
    public final String cacheDir;
    public final String hotDir;

    public CacheCleanTask(Queue queue, String cacheDir, String hotDir) {
        this.cacheDir = cacheDir;
        this.hotDir = hotDir;
    }

    @Override // java.lang.Runnable
    public void run() {
        Iterator<LogTickListener> it = LogManager.listeners.iterator();
        while (it.hasNext()) {
            LogTickListener l = it.next();
            if (l != null) {
                Alog alog = AlogBridge.alog;
                // Listeners get 0 when AlogBridge has no Alog yet.
                l.onTick(alog != null ? alog.c() : 0L);
            }
        }
        try {
            // Blocks the running thread; an interrupt ends the wait early, and cleanup still runs.
            Thread.sleep(15000L);
        } catch (Exception e) {
        }
        LogManager.clearCache(this.cacheDir, this.hotDir);
    }
}
