/*
 * Tries to open a partner activity from an intent and reports the outcome as a keep-alive result.
 * run first applies the extras map to the intent through ProcessEventHandler.applyExtras, then
 * takes the target class name. While the app is in the foreground, it passes the intent's URI
 * string to the account helper's toUri with a callback whose two branches match
 * WakeUpActivityCallback. In the background it makes no attempt and reports a failure directly.
 */
package alliance.service;

import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

import app.base.support.lifecycle.foreground.ForegroundChecker;
import app.alliance.callback.ActivityResultCallback;
import app.alliance2.AllianceEventReporter;
import app.alliance2.AllianceLog;
import app.core.AppServiceLocator;
import app.sdk.alliance.model.PartnerInfo;
import app.push.model.PushMessage;
import app.wakeup.api.AlarmScheduler;

public class WakeUpActivityTask implements Runnable {
    public final ProcessEventHandler service;
    public final Intent intent;
    public final Map extras;
    public final PartnerInfo partnerInfo;
    public final int strategy;
    public final String sessionId;
    public final boolean isAllianceRequest;
    public final JSONObject extraJson;

    public WakeUpActivityTask(ProcessEventHandler prov, Intent intent, Map extras, PartnerInfo partnerInfo, int strategy, String sessionId, boolean isAllianceRequest, JSONObject extraJson) {
        this.service = prov;
        this.intent = intent;
        this.extras = extras;
        this.partnerInfo = partnerInfo;
        this.strategy = strategy;
        this.sessionId = sessionId;
        this.isAllianceRequest = isAllianceRequest;
        this.extraJson = extraJson;
    }

    @Override
    public void run() {
        ProcessEventHandler.applyExtras(service, intent, extras);
        // An intent with no explicit component yields an empty name, which sendKeepAliveResult
        // reports as unknown_component_name.
        String componentName = intent.getComponent() != null ? intent.getComponent().getClassName() : "";

        // The start is tried only in the foreground, and the check happens once, when the task
        // runs, not when it was created.
        if (ForegroundChecker.getInstance().isForeground()) {
            ((AppServiceLocator) AppServiceLocator.holder.instance)
                    .getAccountHelper()
                    .toUri(intent.toUri(0), new ActivityResultCallback() {
                        @Override
                        public void onResult(boolean success, String errorStr) {
                            // Success and failure both report through the EventSenderService cast
                            // of the conservative strategy; only success also records a wake-up
                            // with AllianceEventReporter.
                            if (success) {
                                AllianceLog.logInfo("WakeUpService", "wakeupComponent start activity success");
                                AllianceEventReporter.getInstance().reportWakeUp(partnerInfo.packageName, true);
                                AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
                                PushMessage message = PushMessage.createLocal(partnerInfo, strategy, "start_activity", componentName, sessionId, isAllianceRequest, extraJson);
                                ((EventSenderService) scheduler).sendKeepAliveResult(message);
                            } else {
                                AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
                                PushMessage message = PushMessage.create(partnerInfo, strategy, "start_activity", componentName, errorStr, sessionId, isAllianceRequest, extraJson);
                                ((EventSenderService) scheduler).sendKeepAliveResult(message);

                                AllianceLog.logError("WakeUpService", "wakeupComponent start activity error:" + errorStr);
                            }
                        }
                    });
        } else {
            AllianceLog.logInfo("WakeUpService", "wakeupComponent start activity app is is background");
            AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
            // The background case is reported as a failure with the fixed error text "app is in
            // background", so it counts as keep_alive_try_failed.
            PushMessage message = PushMessage.create(partnerInfo, strategy, "start_activity", componentName, "app is in background", sessionId, isAllianceRequest, extraJson);
            ((EventSenderService) scheduler).sendKeepAliveResult(message);
        }
    }
}
