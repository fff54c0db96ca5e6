// Stand-in for the alive monitor SDK's thread pool: one background thread for its reports.
package app.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MonitorThreadPool {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "alive-monitor");
        thread.setDaemon(true);
        return thread;
    });

    private MonitorThreadPool() {
    }
}
