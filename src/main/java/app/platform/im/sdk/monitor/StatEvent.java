package app.platform.im.sdk.monitor;

import app.im.core.util.ImMonitor;
import app.im.monitor.MonitorEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A monitoring event of the IM layer: its module and name, metrics and extras; report() hands it to
 * the IM monitor.
 */
public class StatEvent {
    public String module;
    public String name;
    public final Map<String, Object> metrics = new HashMap<>();
    public final Map<String, String> extras = new HashMap<>();

    public void report() {
        ImMonitor.report(new MonitorEvent(module, name, metrics, new HashMap<>(extras)));
    }
}
