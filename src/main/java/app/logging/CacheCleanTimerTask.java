/*
 * Timer-scheduled variant that deletes cached and hot log files through LogManager.clearCache at
 * once, without notifying listeners or waiting.
 */
package app.logging;

import java.util.TimerTask;

public final class CacheCleanTimerTask extends TimerTask {
    public final String cacheDir;
    public final String hotDir;

    public CacheCleanTimerTask(String cacheDir, String hotDir) {
        this.cacheDir = cacheDir;
        this.hotDir = hotDir;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        LogManager.clearCache(this.cacheDir, this.hotDir);
    }
}
