// Stand-in for the sign-in SDK's event reporter that the host hands in.
package app.passport.event;

import org.json.JSONObject;

public interface PassportEventReporter {
    void onEvent(String eventName, JSONObject params);
}
