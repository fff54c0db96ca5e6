/*
 * Hands out process-wide shared executors and builds custom ones through the ThreadPoolFactory
 * singleton. Each shared pool is created on first use with double-checked locking over a volatile
 * field and ThreadPools.class, and is registered under its type name; custom pools get a numbered
 * key. config and settings are plain static fields that start as defaults: a disabled config, so
 * nothing is registered, and settings that report nothing and return false.
 */
package app.threadpool;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class ThreadPools {

    public static volatile ExecutorService ioExecutor;
    public static volatile ExecutorService serialExecutor;
    public static volatile ExecutorService defaultExecutor;
    public static volatile ExecutorService backgroundExecutor; // 后台低优先级线程池
    public static volatile ScheduledExecutorService scheduledExecutor;
    public static ThreadPoolConfig config = new ThreadPoolConfig(new ThreadPoolConfig.Builder());
    /**
     * No-op default: every flag is false and every report method discards its JSON.
     */
    public static ThreadPoolSettings settings = new ThreadPoolSettings() {
        @Override
        public boolean isMonitorEnabled() {
            return false;
        }

        @Override
        public boolean isReportEnabled() {
            return false;
        }

        @Override
        public void reportTaskInfo(JSONObject object) {
        }

        @Override
        public boolean isDebugEnabled() {
            return false;
        }

        @Override
        public void reportPoolInfo(JSONObject object) {
        }

        @Override
        public void reportError(JSONObject object) {
        }

        @Override
        public boolean isCheckEnabled() {
            return false;
        }

        @Override
        public void reportEvent(JSONObject object) {
        }
    };

    /**
     * 定制线程池
     */
    public static ExecutorService newCustomExecutor(ThreadPoolParams params) {
        // IO, DEFAULT and BACKGROUND are kept for the shared pools, so asking for one throws
        // IllegalArgumentException; SERIAL, FIXED and SCHEDULED pass, and each call makes a new
        // executor.
        if (params.type == ThreadPoolType.IO || params.type == ThreadPoolType.DEFAULT || params.type == ThreadPoolType.BACKGROUND) {
            throw new IllegalArgumentException();
        }
        return ThreadPoolFactory.InstanceHolder.instance.createExecutor(params, false);
    }

    public static ExecutorService getDefaultExecutor() {
        // The volatile read lets the unlocked fast path see a fully built executor; the second
        // check under the lock stops two first callers from creating two pools.
        if (defaultExecutor == null) {
            synchronized (ThreadPools.class) {
                if (defaultExecutor == null) {
                    defaultExecutor = ThreadPoolFactory.InstanceHolder.instance.createExecutor(ThreadPoolParams.builder(ThreadPoolType.DEFAULT).build(), true);
                }
            }
        }
        return defaultExecutor;
    }

    public static ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadPools.class) {
                if (ioExecutor == null) {
                    ioExecutor = ThreadPoolFactory.InstanceHolder.instance.createExecutor(ThreadPoolParams.builder(ThreadPoolType.IO).build(), true);
                }
            }
        }
        return ioExecutor;
    }

    public static ExecutorService getSerialExecutor() {
        if (serialExecutor == null) {
            synchronized (ThreadPools.class) {
                if (serialExecutor == null) {
                    serialExecutor = ThreadPoolFactory.InstanceHolder.instance.createExecutor(ThreadPoolParams.builder(ThreadPoolType.SERIAL).build(), true);
                }
            }
        }
        return serialExecutor;
    }

    public static boolean isExcludedName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Substring match: with a filter of "io", a name "tp-io-3" is excluded; null or empty
        // names never match, and the default empty filter list excludes nothing.
        for (String filter : config.nameFilters) {
            if (name.contains(filter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by identity against the five shared pools in turn, creating each one it reaches
     * that does not exist yet; an executor that is none of them therefore forces all five into
     * existence.
     */
    public static boolean isManagedExecutor(ExecutorService executor) {
        if (executor == getIoExecutor()) {
            return true;
        }
        if (executor == getDefaultExecutor()) {
            return true;
        }
        if (backgroundExecutor == null) {
            synchronized (ThreadPools.class) {
                if (backgroundExecutor == null) {
                    backgroundExecutor = ThreadPoolFactory.InstanceHolder.instance.createExecutor(ThreadPoolParams.builder(ThreadPoolType.BACKGROUND).build(), true);
                }
            }
        }
        if (executor == backgroundExecutor) {
            return true;
        }
        if (scheduledExecutor == null) {
            synchronized (ThreadPools.class) {
                if (scheduledExecutor == null) {
                    ThreadPoolParams.Builder builder = ThreadPoolParams.builder(ThreadPoolType.SCHEDULED);
                    builder.coreSize = 1;
                    // The cast relies on the factory's SCHEDULED branch building a scheduled
                    // executor.
                    scheduledExecutor = (ScheduledExecutorService) ThreadPoolFactory.InstanceHolder.instance.createExecutor(builder.build(), true);
                }
            }
        }
        if (executor == scheduledExecutor) {
            return true;
        }
        if (executor == getSerialExecutor()) {
            return true;
        }
        return false;
    }
}
