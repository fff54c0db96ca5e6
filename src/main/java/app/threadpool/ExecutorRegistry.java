package app.threadpool;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pools the factory made, by key, and a running count of the custom pools of each type.
 */
public class ExecutorRegistry {
    public final Map<String, WeakReference<ExecutorService>> executors = new ConcurrentHashMap<>();
    public final Map<ThreadPoolType, AtomicInteger> typeCounters = new ConcurrentHashMap<>();
}
