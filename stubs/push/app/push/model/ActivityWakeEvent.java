// Stand-in for the push SDK's ActivityWakeEvent: one wake-up of a partner app through an intent.
package app.push.model;

import org.json.JSONObject;

public class ActivityWakeEvent {
    public final String packageName;
    public final String uri;
    public final String appName;
    public final int strategy;
    public final JSONObject extra;
    public final boolean isAllianceRequest;
    public final String type;

    public ActivityWakeEvent(String packageName, String uri, String appName, int strategy, JSONObject extra,
                             boolean isAllianceRequest, String type) {
        this.packageName = packageName;
        this.uri = uri;
        this.appName = appName;
        this.strategy = strategy;
        this.extra = extra;
        this.isAllianceRequest = isAllianceRequest;
        this.type = type;
    }
}
