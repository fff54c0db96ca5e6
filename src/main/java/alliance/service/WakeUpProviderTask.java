/*
 * Checks whether a partner's content provider is alive and reports the answer as a keep-alive
 * result with method get_type_provider. run asks ProcessEventHandler.isProviderAlive about the
 * partner package and records the answer as is_real_success in the extra JSON. It then sends
 * either a success built with createLocal or a failure built with create, through the conservative
 * strategy cast to EventSenderService.
 */
package alliance.service;

import org.json.JSONObject;

import app.core.AppServiceLocator;
import app.sdk.alliance.model.PartnerInfo;
import app.push.model.PushMessage;
import app.wakeup.api.AlarmScheduler;

public class WakeUpProviderTask implements Runnable {
    public final ProcessEventHandler service;
    public final PartnerInfo partnerInfo;
    public final JSONObject extraJson;
    public final int strategy;
    public final PartnerInfo.ProviderInfo2 providerInfo;
    public final String sessionId;
    public final boolean isAllianceRequest;

    public WakeUpProviderTask(ProcessEventHandler prov, PartnerInfo partnerInfo, JSONObject extraJson, int strategy, PartnerInfo.ProviderInfo2 providerInfo, String sessionId, boolean isAllianceRequest) {
        this.service = prov;
        this.partnerInfo = partnerInfo;
        this.extraJson = extraJson;
        this.strategy = strategy;
        this.providerInfo = providerInfo;
        this.sessionId = sessionId;
        this.isAllianceRequest = isAllianceRequest;
    }

    @Override
    public void run() {
        boolean exists = ProcessEventHandler.isProviderAlive(service, partnerInfo.packageName);
        // A non-null extraJson is modified in place, so the caller's object gains is_real_success.
        JSONObject json = extraJson;
        if (json == null) {
            json = new JSONObject();
        }

        try {
            json.put("is_real_success", exists ? "1" : "0");
        } catch (Throwable ignored) {
        }

        if (exists) {
            AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
            PushMessage message = PushMessage.createLocal(partnerInfo, strategy, "get_type_provider", providerInfo.componentName, sessionId, isAllianceRequest, json);
            ((EventSenderService) scheduler).sendKeepAliveResult(message);
        } else {
            AlarmScheduler scheduler = ((AppServiceLocator) AppServiceLocator.holder.instance).getConservativeStrategy();
            // A dead provider reuses the failure text "bind service return false", so its failures
            // and a service bind that returned false carry the same error_msg and differ only in
            // method.
            PushMessage message = PushMessage.create(partnerInfo, strategy, "get_type_provider", providerInfo.componentName, "bind service return false", sessionId, isAllianceRequest, json);
            ((EventSenderService) scheduler).sendKeepAliveResult(message);
        }
    }
}
