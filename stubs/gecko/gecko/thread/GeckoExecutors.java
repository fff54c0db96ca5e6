// Stand-in for the Gecko SDK's executors: one background thread for file work.
package gecko.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared daemon thread, gecko-file, runs submitted tasks in order.
 */
public final class GeckoExecutors {
    private static final GeckoExecutors instance = new GeckoExecutors();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gecko-file");
        thread.setDaemon(true);
        return thread;
    });

    private GeckoExecutors() {
    }

    public static GeckoExecutors getInstance() {
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
