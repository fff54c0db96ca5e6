/*
 * Extends ThreadPoolExecutor only to carry a ThreadPoolType tag, so code holding a pool can tell
 * which shared pool it is. Every other argument goes unchanged to the superclass, which rejects
 * bad sizes such as a core size above the maximum.
 */
package app.threadpool;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool that knows which kind of shared pool it is.
 */
public class ManagedThreadPoolExecutor extends ThreadPoolExecutor {
    public final ThreadPoolType type;

    public ManagedThreadPoolExecutor(ThreadPoolType type, int coreSize, int maxSize, long keepAlive,
            TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory,
            RejectedExecutionHandler handler) {
        super(coreSize, maxSize, keepAlive, unit, queue, factory, handler);
        this.type = type;
    }
}
