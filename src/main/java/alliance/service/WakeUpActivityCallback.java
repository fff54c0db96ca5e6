/*
 * Receives the outcome of an activity start and reports it as a keep-alive result with method
 * start_activity. On success it logs, records a wake-up for the partner package with
 * AllianceEventReporter, and builds the message with createLocal and no error text. On failure it
 * builds the message with create and errorStr, then logs the error. Both paths cast the
 * conservative-strategy scheduler from AppServiceLocator to EventSenderService, so any other
 * AlarmScheduler there would throw ClassCastException.
 */
package alliance.service;

import org.json.JSONObject;

import app.alliance.callback.ActivityResultCallback;
import app.alliance2.AllianceEventReporter;
import app.alliance2.AllianceLog;
import app.core.AppServiceLocator;
import app.sdk.alliance.model.PartnerInfo;
import app.push.model.PushMessage;
import app.wakeup.api.AlarmScheduler;

public class WakeUpActivityCallback implements ActivityResultCallback {
    public final ProcessEventHandler service;
    public final PartnerInfo partnerInfo;
    public final int strategy;
    public final String componentName;
    public final String sessionId;
    public final boolean isAllianceRequest;
    public final JSONObject extraJson;

    public WakeUpActivityCallback(ProcessEventHandler prov, PartnerInfo partnerInfo, int strategy, String componentName, String sessionId, boolean isAllianceRequest, JSONObject extraJson) {
        this.service = prov;
        this.partnerInfo = partnerInfo;
        this.strategy = strategy;
        this.componentName = componentName;
        this.sessionId = sessionId;
        this.isAllianceRequest = isAllianceRequest;
        this.extraJson = extraJson;
    }

    @Override
    public void onResult(boolean success, String errorStr) {
        if (success) {
            AllianceLog.logInfo("WakeUpService", "wakeupActivity: start activity success");
            AllianceEventReporter.getInstance().reportWakeUp(partnerInfo.packageName, true);
            AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
            PushMessage message = PushMessage.createLocal(partnerInfo, strategy, "start_activity", componentName, sessionId, isAllianceRequest, extraJson);
            ((EventSenderService) scheduler).sendKeepAliveResult(message);
        } else {
            AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
            PushMessage message = PushMessage.create(partnerInfo, strategy, "start_activity", componentName, errorStr, sessionId, isAllianceRequest, extraJson);
            ((EventSenderService) scheduler).sendKeepAliveResult(message);

            AllianceLog.logError("WakeUpService", "wakeupActivity:start activity error:" + errorStr);
        }
    }
}
