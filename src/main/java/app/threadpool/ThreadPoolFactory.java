/*
 * Builds an executor for a ThreadPoolType through one switch and, when the shared config is
 * enabled, records a weak reference to it in a registry. One lazily created instance, reached
 * through InstanceHolder, owns the creator and registry, so all callers share one registry and its
 * counters. SERIAL, FIXED and SCHEDULED use the caller's name, queue, handler and keep-alive where
 * set; BACKGROUND and DEFAULT use fixed settings; any other type, such as IO, goes to the creator.
 */
package app.threadpool;

import android.util.Log;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;
import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadScheduledThreadPoolExecutor;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {

    public ExecutorCreator factory;
    public ExecutorRegistry registry;

    public static class InstanceHolder {
        public static final ThreadPoolFactory instance = new ThreadPoolFactory();
    }

    private ThreadPoolFactory() {
        registry = new ExecutorRegistry();
        factory = new DefaultExecutorCreator();
    }

    public ExecutorService createExecutor(ThreadPoolParams params, boolean groupByType) {
        // Throws ClassCastException if factory was replaced by another ExecutorCreator.
        DefaultExecutorCreator creator = (DefaultExecutorCreator) factory;
        Objects.requireNonNull(creator);
        Log.d("ThreadPool-NewInstanceFactory", String.format("create: taskType=%s", params.type));
        ExecutorService executor;
        switch (params.type) {
            case SCHEDULED:
                PThreadScheduledThreadPoolExecutor executorService = new PThreadScheduledThreadPoolExecutor(params.coreSize, new NamedThreadFactory(0, params.name == null ? "tp-scheduled" : params.name, false));
                // A negative keep-alive, such as the -1 builder default, falls back to 15 seconds;
                // core threads may then time out too, so an idle scheduler keeps no threads.
                executorService.setKeepAliveTime(params.keepAliveSeconds >= 0 ? params.keepAliveSeconds : 15, TimeUnit.SECONDS);
                executorService.allowCoreThreadTimeOut(true);
                executor = executorService;
                break;
            case SERIAL:
                // One core and one maximum thread run tasks one at a time in queue order; a null
                // queue or handler falls back to an unbounded queue and AbortPolicy, a negative
                // keep-alive to 30 seconds.
                ManagedThreadPoolExecutor singleExecutor = new ManagedThreadPoolExecutor(ThreadPoolType.SERIAL, 1, 1, params.keepAliveSeconds >= 0 ? params.keepAliveSeconds : 30, TimeUnit.SECONDS, params.workQueue == null ? new LinkedBlockingQueue<>() : params.workQueue, new NamedThreadFactory(0, params.name == null ? "tp-serial" : params.name, false), params.rejectionHandler == null ? new ThreadPoolExecutor.AbortPolicy() : params.rejectionHandler);
                singleExecutor.allowCoreThreadTimeOut(true);
                executor = singleExecutor;
                break;
            case BACKGROUND:
                // Ignores every params field but type. With zero core threads ThreadPoolExecutor
                // still starts one worker when none exists, then queues up to 128 tasks and adds
                // threads, up to 3, only once the queue is full; after that the shared rejection
                // handler runs.
                executor = new ManagedThreadPoolExecutor(ThreadPoolType.BACKGROUND, 0, 3, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new NamedThreadFactory(10, "tp-background", true), DefaultExecutorCreator.rejectionHandler);
                break;
            case FIXED:
                // 等同于 Executors.newFixedThreadPool
                ManagedThreadPoolExecutor fixedExecutor = new ManagedThreadPoolExecutor(ThreadPoolType.FIXED, params.coreSize, params.coreSize, params.keepAliveSeconds >= 0 ? params.keepAliveSeconds : 30, TimeUnit.SECONDS, params.workQueue == null ? new LinkedBlockingQueue<>() : params.workQueue, new NamedThreadFactory(0, params.name == null ? "tp-fixed" : params.name, false), params.rejectionHandler == null ? new ThreadPoolExecutor.AbortPolicy() : params.rejectionHandler);
                fixedExecutor.allowCoreThreadTimeOut(true);
                executor = fixedExecutor;
                break;
            case DEFAULT:
                // Threads above the core size start only after the 128-slot queue fills.
                ManagedThreadPoolExecutor defaultExecutor = new ManagedThreadPoolExecutor(ThreadPoolType.DEFAULT, DefaultExecutorCreator.coreSize, DefaultExecutorCreator.maxSize, 30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(128), new NamedThreadFactory(0, "tp-default", false), DefaultExecutorCreator.rejectionHandler);
                defaultExecutor.allowCoreThreadTimeOut(true);
                executor = defaultExecutor;
                break;
            default:
                executor = creator.createExecutor();
                break;
        }
        if (ThreadPools.config.enabled) {
            ExecutorRegistry executorRegistry = registry;
            ThreadPoolType type = params.type;
            // Shared pools are keyed by the bare type name, so a later pool of the same type
            // replaces the earlier entry.
            if (groupByType) {
                executorRegistry.executors.put(type.name(), new WeakReference<>(executor));
            } else {
                // Custom pools of the same type get a running index in their key
                synchronized (executorRegistry) {
                    // Creating the counter is a check-then-put, so it stays under the registry
                    // lock; the first custom SERIAL pool gets key SERIAL_1, the next SERIAL_2.
                    if (executorRegistry.typeCounters.get(type) == null) {
                        executorRegistry.typeCounters.put(type, new AtomicInteger(0));
                    }
                    executorRegistry.executors.put(type.name() + "_" + executorRegistry.typeCounters.get(type).incrementAndGet(), new WeakReference<>(executor));
                }
            }
        }
        return executor;
    }

    public interface ExecutorCreator {
    }
}
