// Stand-in for the APM SDK's monitor manager (version 6): the APM server can't be had, so each
// record goes to the log sink.
package shared.lib.apm6.monitor;

import org.json.JSONObject;

import shared.lib.apm6.monitor.data.AttendeeListBinding;
import shared.lib.apm6.monitor.data.EventData;
import shared.lib.apm6.monitor.sink.LogSink;

public final class MonitorManager {
    public static final LogSink logSink = new LogSink();

    private MonitorManager() {
    }

    public static void commonLog(String logType, JSONObject data) {
        logSink.write("common_log " + logType, data);
    }

    public static void duration(String service, JSONObject category, JSONObject metric) {
        logSink.write("duration " + service, "category=" + category + " metric=" + metric);
    }

    public static void event(String eventType, int status, JSONObject category, JSONObject metric, JSONObject extra, JSONObject duration) {
        reportEvent(new EventData(eventType, status, extra, metric, duration, category));
    }

    public static void statusAndDuration(String service, int status, JSONObject category, JSONObject metric) {
        logSink.write("status_duration " + service, "status=" + status + " category=" + category + " metric=" + metric);
    }

    public static void statusAndEvent(String service, int status, JSONObject logExtra, JSONObject metric, JSONObject category) {
        reportEvent(new EventData(service, status, logExtra, metric, null, category));
    }

    public static void reportEvent(EventData data) {
        logSink.write("event", data);
    }

    public static void trace(AttendeeListBinding trace) {
        logSink.write("trace", trace);
    }
}
