// Stand-in for the APM SDK's Slardar core: the log collectors it asks for log files when a log
// upload is requested (no APM server here, so none is requested). A collector handed in before
// the core is ready waits in pendingCollector.
package slardar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import slardar.collect.LogCollector;

public final class SlardarCore {
    private static final SlardarCore INSTANCE = new SlardarCore();
    public static volatile boolean initialized;
    public static volatile LogCollector pendingCollector;
    private final List<LogCollector> collectors = new CopyOnWriteArrayList<>();

    public static SlardarCore instance() {
        return INSTANCE;
    }

    public void addLogCollector(LogCollector collector) {
        collectors.add(collector);
    }

    public List<LogCollector> getLogCollectors() {
        return collectors;
    }
}
