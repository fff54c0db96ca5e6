package app.threadpool;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after its pool with a running number; a priority offset of 10 marks a low
 * priority (background) pool.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final int priorityOffset;
    private final String name;
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger(0);

    public NamedThreadFactory(int priorityOffset, String name, boolean daemon) {
        this.priorityOffset = priorityOffset;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new PthreadThread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        if (priorityOffset > 0) {
            thread.setPriority(Thread.MIN_PRIORITY);
        }
        return thread;
    }
}
