/*
 * Plain data holder for one queued API event; MonitorCache.dispatchApiEvent routes it by
 * eventName, "api_error" or "api_all", passing the other fields in constructor order to the
 * monitor.
 */
package monitor.cache;

import org.json.JSONObject;

public class ApiEvent {

    /**
     * Any other name is dropped silently at dispatch.
     */
    public String eventName;

    public long   timestamp;

    public long   durationMs;

    public String serviceName;

    public String metricName;

    public String message;

    public int    status;

    public JSONObject extra;

    public ApiEvent(String eventName, long timestamp, long durationMs, String serviceName, String metricName, String message, int status, JSONObject extra) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.durationMs = durationMs;
        this.serviceName = serviceName;
        this.metricName = metricName;
        this.message = message;
        this.status = status;
        this.extra = extra;
    }
}
