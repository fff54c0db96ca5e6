// Stand-in for the APM SDK's event record.
package shared.lib.apm6.monitor.data;

import org.json.JSONObject;

public final class EventData {
    public final String service;
    public final int status;
    public final JSONObject logExtra;
    public final JSONObject metric;
    public final JSONObject duration;
    public final JSONObject category;

    public EventData(String service, int status, JSONObject logExtra, JSONObject metric, JSONObject duration, JSONObject category) {
        this.service = service;
        this.status = status;
        this.logExtra = logExtra;
        this.metric = metric;
        this.duration = duration;
        this.category = category;
    }

    @Override
    public String toString() {
        return service + " status=" + status + " category=" + category + " metric=" + metric + " duration=" + duration + " extra=" + logExtra;
    }
}
