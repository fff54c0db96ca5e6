package app.sdk.deeplink.core.service.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that the default executor of the deeplink SDK submits to.
 */
public final class SharedExecutorPool {
    public static final ExecutorService executorService = Executors.newCachedThreadPool();

    private SharedExecutorPool() {
    }
}
