/*
 * Carries one executor request: callers start with builder(type), may overwrite the public Builder
 * fields, then call build(), which copies each field as it stands at that moment.
 */
package app.threadpool;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolParams {

    public ThreadPoolType type;
    /**
     * Left null unless set; the factory then picks a per-type name such as tp-serial.
     */
    public String name;
    public int coreSize;
    public BlockingQueue<Runnable> workQueue;
    public RejectedExecutionHandler rejectionHandler;
    public long keepAliveSeconds;

    public ThreadPoolParams(Builder builder) {
        this.type = builder.type;
        this.name = builder.name;
        this.coreSize = builder.coreSize;
        this.workQueue = builder.workQueue;
        this.rejectionHandler = builder.rejectionHandler;
        this.keepAliveSeconds = builder.keepAliveSeconds;
    }

    public static Builder builder(ThreadPoolType type) {
        return new Builder(type);
    }

    public static final class Builder {

        public ThreadPoolType type;
        public String name;
        /**
         * Defaults are one core thread, a new unbounded LinkedBlockingQueue per Builder,
         * AbortPolicy, and a keep-alive of -1, which the factory reads as a request for its own
         * per-type keep-alive.
         */
        public int coreSize = 1;
        public BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        public RejectedExecutionHandler rejectionHandler = new ThreadPoolExecutor.AbortPolicy();
        public long keepAliveSeconds = -1;

        public Builder(ThreadPoolType type) {
            this.type = type;
        }

        public ThreadPoolParams build() {
            return new ThreadPoolParams(this);
        }
    }

}
