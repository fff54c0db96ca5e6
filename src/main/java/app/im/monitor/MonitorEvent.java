package app.im.monitor;

import java.util.Map;

/**
 * One IM monitor event: the service and event names with its metrics and extra values.
 */
public class MonitorEvent {
    public final String service;
    public final String name;
    public final Map<String, Object> metrics;
    public final Map<String, Object> extra;

    public MonitorEvent(String service, String name, Map<String, Object> metrics, Map<String, Object> extra) {
        this.service = service;
        this.name = name;
        this.metrics = metrics;
        this.extra = extra;
    }
}
