// Stand-in for the IM SDK's shared executor: runs the IM layer's request preparation and checks off
// the calling thread, on a pool of worker threads.
package app.im.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorPool implements Executor {
    private static final ExecutorPool INSTANCE = new ExecutorPool();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> new Thread(runnable, "im-pool"));

    private ExecutorPool() {
    }

    public static ExecutorPool getInstance() {
        return INSTANCE;
    }

    public static Executor getExecutor() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
