// Stand-in for the push SDK's PassThroughState: the state of the pass-through pulls: started once, and where the next time is kept.
package app.alliance.event;

import android.content.Context;

import java.util.UUID;

import app.alliance2.AllianceLog;

public class PassThroughState {
    public volatile boolean started;
    private final String securitySeed = UUID.randomUUID().toString();

    public String getSecuritySeed() {
        return securitySeed;
    }

    public String getAction() {
        return "com.bytedance.alliance.pass_through";
    }

    public String getExtraKey() {
        return "next_request_time";
    }

    public void applyConfig(Context context, int aid, String config) {
        AllianceLog.logInfo("PassThroughService", "config for aid " + aid + ": " + config);
    }
}
