package app.im.sdk.core.metrics;

import com.bytedance.im.core.proto.ClientMetricType;

import java.util.Map;

import app.im.core.util.ImLogger;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the IM database calls: how many started, succeeded and failed, and logs failures and
 * the cost of timed queries.
 */
public class DbMonitor {
    private static final DbMonitor instance = new DbMonitor();

    public final AtomicLong started = new AtomicLong();
    public final AtomicLong succeeded = new AtomicLong();
    public final AtomicLong failed = new AtomicLong();

    public static DbMonitor getInstance() {
        return instance;
    }

    public void onSqlStart() {
        started.incrementAndGet();
    }

    public void onSqlSuccess(String operation) {
        succeeded.incrementAndGet();
    }

    /** code 0: no database connection, 1: the call threw. */
    public void onSqlFailure(String operation, int code, Throwable error) {
        failed.incrementAndGet();
        ImLogger.error("imsdk", "db " + operation + " failed, code:" + code, error);
    }

    public void reportCost(String operation, long startTime) {
        ImLogger.debug("imsdk", "db " + operation + " cost:" + (System.currentTimeMillis() - startTime));
    }

    /** Reports a metric (a counter or a timer) with its tags to the IM log. */
    public void reportMetric(ClientMetricType type, String name, long value, Map<String, String> tags) {
        ImLogger.info("imsdk", "metric " + type + " " + name + ": " + value + " " + tags);
    }
}
