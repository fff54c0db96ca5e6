/*
 * Value holder for a push, built by two factories. create sets isLocal false and fills channel,
 * while createLocal sets isLocal true and leaves channel null. Both apply the same target rule,
 * driven by the is_use_uri flag in extras.
 */
package app.push.model;

import app.sdk.alliance.model.PartnerInfo;
import app.support.utils.AppUtils;

import org.json.JSONObject;

public class PushMessage {
    public boolean isLocal;
    public PartnerInfo config;
    public int type;
    public String target;
    public String label;
    public String channel;
    public String payload;
    public boolean showNotification;
    public JSONObject extras;

    /* 非本地推送 */
    public static PushMessage create(PartnerInfo partnerInfo, int type, String target, String label,
                                     String channel, String payload, boolean showNotification, JSONObject extras) {
        PushMessage message = new PushMessage();
        message.isLocal = false;
        message.config = partnerInfo;
        message.type = type;
        // When extras has is_use_uri set to true, target is replaced by AppUtils.concatTwo("uri_",
        // target). A null extras, or a false or missing flag, keeps target as given.
        message.target = extras != null && extras.optBoolean("is_use_uri", false) ? AppUtils.concatTwo("uri_", target) : target;
        message.label = label;
        message.channel = channel;
        message.payload = payload;
        message.showNotification = showNotification;
        message.extras = extras;
        return message;
    }

    /* 本地推送 */
    public static PushMessage createLocal(PartnerInfo partnerInfo, int type, String target, String label,
                                          String payload, boolean showNotification, JSONObject extras) {
        PushMessage message = new PushMessage();
        message.isLocal = true;
        message.config = partnerInfo;
        message.type = type;
        // Same target rule as create; channel is never assigned here and stays null.
        message.target = extras != null && extras.optBoolean("is_use_uri", false) ? AppUtils.concatTwo("uri_", target) : target;
        message.label = label;
        message.payload = payload;
        message.showNotification = showNotification;
        message.extras = extras;
        return message;
    }
}
