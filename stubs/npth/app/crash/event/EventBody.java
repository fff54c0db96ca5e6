// Stand-in for the crash reporting SDK's event body: the event's JSON, with its content part.
package app.crash.event;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBody {
    public final JSONObject json = new JSONObject();

    public static EventBody create(StackTraceElement location, String stack, String message,
            String threadName, boolean ensure, String name, String type) {
        EventBody body = new EventBody();
        body.put("event_type", type);
        body.put("name", name);
        body.put("ensure", ensure);
        body.put("message", message);
        body.put("stack", stack);
        body.put("thread", threadName);
        body.put("location", String.valueOf(location));
        return body;
    }

    public JSONObject content() {
        return json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setHeader(JSONObject header) {
        put("header", header);
    }
}
