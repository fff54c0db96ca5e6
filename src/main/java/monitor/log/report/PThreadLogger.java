package monitor.log.report;

import com.bytedance.edu.log.api.LogDelegator;

/**
 * Reports an exception caught in the start-up code under a key, to the log.
 */
public final class PThreadLogger {
    private PThreadLogger() {
    }

    public static void reportException(Throwable throwable, String key) {
        LogDelegator.INSTANCE.e(key, throwable, String.valueOf(throwable.getMessage()));
    }
}
