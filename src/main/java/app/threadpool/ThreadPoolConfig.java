/*
 * Holds the pool-monitoring settings, copied from a Builder whose public fields start at defaults
 * and may be overwritten before construction. The constructor validates while it copies, so a bad
 * Builder fails with IllegalStateException and no partly filled config is produced.
 */
package app.threadpool;

import com.ss.android.ugc.aweme.thread.ThreadPoolType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ThreadPoolConfig {

    public boolean enabled;
    public List<ThreadPoolType> threadPoolTypes;
    public List<String> nameFilters;
    public long cleanupIntervalMillis;
    public long idleTimeoutMillis;
    public long expireTimeMillis;

    public ThreadPoolConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.threadPoolTypes = checkNotNull(builder.threadPoolTypes);
        this.nameFilters = checkNotNull(builder.nameFilters);
        // Only exactly zero is rejected; a negative interval passes checkNotZero unchanged.
        this.cleanupIntervalMillis = checkNotZero(builder.cleanupIntervalMillis);
        this.idleTimeoutMillis = checkNotZero(builder.idleTimeoutMillis);
        this.expireTimeMillis = checkNotZero(builder.expireTimeMillis);
    }

    public static <T> T checkNotNull(T ref) {
        if (ref == null) {
            throw new IllegalStateException("should not be null!");
        }
        return ref;
    }

    public static long checkNotZero(long time) {
        if (time == 0) {
            throw new IllegalStateException("should not be zero!");
        }
        return time;
    }

    /**
     * The defaults give a disabled config with empty type and name lists, 5-minute cleanup and
     * idle values and a 15-minute expiry, that is 300000, 300000 and 900000 ms.
     */
    public static final class Builder {

        public boolean enabled;
        public List<ThreadPoolType> threadPoolTypes = Collections.emptyList();
        public List<String> nameFilters = Collections.emptyList();
        public long cleanupIntervalMillis = TimeUnit.MINUTES.toMillis(5L);
        public long idleTimeoutMillis = TimeUnit.MINUTES.toMillis(5L);
        public long expireTimeMillis = TimeUnit.MINUTES.toMillis(15L);

        public Builder() {
        }
    }
}
