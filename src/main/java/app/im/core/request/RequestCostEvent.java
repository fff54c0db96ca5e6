/*
 * Builds a network/request_cost monitor event for one finished command, whose metrics hold its
 * cmd, duration, transport and HTTP status. Its extra map is always empty.
 */
package app.im.core.request;

import app.im.monitor.MonitorEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * How long one IM command took, from its start to its response.
 */
public class RequestCostEvent extends MonitorEvent {
    public RequestCostEvent(RequestItem item, long duration, boolean byWebSocket) {
        super("network", "request_cost", metrics(item, duration, byWebSocket), new HashMap<String, Object>());
    }

    private static Map<String, Object> metrics(RequestItem item, long duration, boolean byWebSocket) {
        Map<String, Object> metrics = new HashMap<>();
        metrics.put("cmd", item.getCmd());
        metrics.put("duration", duration);
        // The value is 1 when the command went over the web socket, else 0.
        metrics.put("ws", byWebSocket ? 1 : 0);
        metrics.put("http_code", item.httpCode);
        return metrics;
    }
}
