package app.threadpool;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sizes of the shared pools by the processor count, and the IO pool: threads made on demand, kept
 * 30 s. A task the shared pools reject runs on the caller's thread.
 */
public class DefaultExecutorCreator implements ThreadPoolFactory.ExecutorCreator {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int coreSize = Math.max(2, Math.min(cpuCount - 1, 4));
    public static final int maxSize = cpuCount * 2 + 1;
    public static final RejectedExecutionHandler rejectionHandler = new ThreadPoolExecutor.CallerRunsPolicy();

    public ExecutorService createExecutor() {
        return new ManagedThreadPoolExecutor(ThreadPoolType.IO, 0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory(0, "tp-io", false), rejectionHandler);
    }
}
