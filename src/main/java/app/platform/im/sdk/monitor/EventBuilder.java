package app.platform.im.sdk.monitor;

import com.bytedance.edu.log.api.LogDelegator;

import org.json.JSONObject;

/**
 * Builds an IM event with its parameters and sends it to the app's log.
 */
public class EventBuilder {
    private String event;
    private final JSONObject params = new JSONObject();

    public EventBuilder event(String event) {
        this.event = event;
        return this;
    }

    public EventBuilder param(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignored) {
        }
        return this;
    }

    public void send() {
        LogDelegator.INSTANCE.i("IMEvent", event + " " + params);
    }
}
