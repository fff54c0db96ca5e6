// Stand-in for the push SDK's EventListener: hears the SDK's events.
package app.sdk.host.event.listener;

import org.json.JSONObject;

public interface EventListener {
    void onEventV3(String event, JSONObject jsonObject);
}
