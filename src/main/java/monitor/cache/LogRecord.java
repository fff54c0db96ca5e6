/*
 * Holder for one queued log entry; MonitorCache.flush passes its three fields, in order, to
 * monitor.m.
 */
package monitor.cache;

import org.json.JSONObject;

public class LogRecord {

    public String     service;

    public JSONObject json;

    public long       value;

    public LogRecord(String service, JSONObject json, long value) {
        this.service = service;
        this.json = json;
        this.value = value;
    }
}
