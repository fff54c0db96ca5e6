// Stand-in for the push SDK's AllianceEventReporter: logs the wake-ups of partner apps.
package app.alliance2;

import app.push.model.ActivityWakeEvent;

import com.bytedance.edu.log.api.LogDelegator;

public class AllianceEventReporter {
    private static final AllianceEventReporter INSTANCE = new AllianceEventReporter();

    public static AllianceEventReporter getInstance() {
        return INSTANCE;
    }

    public void report(ActivityWakeEvent event) {
        LogDelegator.INSTANCE.i("BDAlliance", "wake up " + event.packageName + " by " + event.type);
    }

    public void reportWakeUp(String packageName, boolean success) {
        LogDelegator.INSTANCE.i("BDAlliance", "wake up " + packageName + " success=" + success);
    }
}
