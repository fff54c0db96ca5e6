/*
 * Holds one status report from Monitor.reportStatus while monitoring is off. pending stays true
 * until PendingEventFlusher reports the event and clears it.
 */
package deeplink.monitor;

import org.json.JSONObject;

/**
 * Buffered monitor event for pending delivery.
 */
public class MonitorEvent {
    public String service;
    public int status;
    public JSONObject metric;
    public JSONObject extra;
    public boolean pending;

    public MonitorEvent() {
    }

    public MonitorEvent(String service, int status, JSONObject metric, JSONObject extra, boolean pending) {
        this.service = service;
        this.status = status;
        this.metric = metric;
        this.extra = extra;
        this.pending = pending;
    }
}
