/*
 * Reports an activity wake-up event for a partner without starting anything itself. run reads the
 * intent's type extra and applies the extras map through ProcessEventHandler.applyExtras. It then
 * hands AllianceEventReporter an ActivityWakeEvent carrying the intent's URI string, the partner's
 * package and name, the strategy, the extra JSON and the request flag.
 */
package alliance.service;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import app.alliance2.AllianceEventReporter;
import app.push.model.ActivityWakeEvent;
import app.sdk.alliance.model.PartnerInfo;

public class WakeUpIntentTask implements Runnable {
    public final ProcessEventHandler service;
    public final Intent intent;
    public final Map extras;
    public final PartnerInfo partnerInfo;
    public final int strategy;
    public final JSONObject extraJson;
    public final boolean isAllianceRequest;

    public WakeUpIntentTask(ProcessEventHandler prov, Intent intent, Map extras, PartnerInfo partnerInfo, int strategy, JSONObject extraJson, boolean isAllianceRequest) {
        this.service = prov;
        this.intent = intent;
        this.extras = extras;
        this.partnerInfo = partnerInfo;
        this.strategy = strategy;
        this.extraJson = extraJson;
        this.isAllianceRequest = isAllianceRequest;
    }

    @Override
    public void run() {
        // Read before applyExtras runs, so it holds the value the intent carried on entry.
        String type = intent.getStringExtra("type");
        ProcessEventHandler.applyExtras(service, intent, extras);
        ActivityWakeEvent event = new ActivityWakeEvent(partnerInfo.packageName, intent.toUri(0), partnerInfo.appName, strategy, extraJson, isAllianceRequest, type);
        AllianceEventReporter.getInstance().report(event);
    }
}
