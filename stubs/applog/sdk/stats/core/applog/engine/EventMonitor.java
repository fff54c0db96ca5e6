// Stand-in for the analytics SDK's event monitor: counts each kind of report (what and why, such
// as an event dropped as blocked or without a session).
package sdk.stats.core.applog.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventMonitor {
    public static final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private EventMonitor() {
    }

    public static void report(int type, int reason, Object[] extra) {
        AtomicInteger count = counts.get(type + ":" + reason);
        if (count == null) {
            counts.putIfAbsent(type + ":" + reason, new AtomicInteger());
            count = counts.get(type + ":" + reason);
        }
        count.incrementAndGet();
    }
}
