/*
 * Serves the "config" and "app.config" bridge calls, which tell a page which calls, infos and
 * events its client id may use. config requires a JsContext callback and passes the params to
 * handleConfig. handleConfig fills result and returns true when an answer can be sent now. Bad
 * input and secure hosts answer at once with code 0 or 1; otherwise the task is asked with the
 * domain and client id. When the task returns null, handleConfig returns false and nothing is sent
 * here, while ConfigTaskCallback, which was handed to the task, sends its own reply from its a
 * method.
 */
package bridge.auth.config2;

import android.net.Uri;
import android.text.TextUtils;

import app.bridge.auth.ConfigAuthStep;
import app.bridge.auth.ConfigTaskResult;
import app.bridge.page.context.JsContext;
import bridge.annotation.BridgeContextParam;
import bridge.annotation.BridgeMethod;
import app.bridge.annotation.BridgeParam;
import bridge.webview.BridgeCallback;

import com.bytedance.sdk.bridge.auth.privilege.BridgeConfigTask;
import com.bytedance.sdk.bridge.model.BridgeResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigBridge extends ConfigAuthStep<String, ConfigResult> {
    public ConfigBridge() {
        super(new BridgeConfigFetcher());
    }

    public final boolean handleConfig(JsContext pageBridgeContext, JSONObject params, JSONObject result) throws Exception {
        String clientId;
        if (params != null) {
            // Accepts "client_id" or "clientID", and "client_id" wins when both exist; a missing
            // value becomes an empty string and is answered with code 0.
            if (params.has("client_id")) {
                clientId = params.optString("client_id");
            } else {
                clientId = params.optString("clientID");
            }
        } else {
            clientId = null;
        }
        if (TextUtils.isEmpty(clientId)) {
            // Code 0 still counts as a reply: returning true makes config send it as success.
            result.put("code", 0);
            return true;
        }
        String url = pageBridgeContext.getUrl();
        if (TextUtils.isEmpty(url)) {
            result.put("code", 0);
            return true;
        }
        String host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {
            result.put("code", 0);
            return true;
        }
        AuthCheckerHolder authCheckerHolder = AuthCheckerHolder.INSTANCE;
        BridgeAuthChecker authChecker = AuthCheckerHolder.checker;
        // A secure host gets code 1 without lists, so call, info and event are absent from that
        // reply.
        if (authChecker != null && authChecker.isSecureHost(url)) {
            result.put("code", 1);
            return true;
        } else if ((url == null || url.length() == 0 || !(url.startsWith("http://") || url.startsWith("https://"))) || this.task == null) {
            result.put("code", 0);
            return true;
        } else {
            HashMap hashMap = new HashMap(2);
            hashMap.put("partner_domain", host);
            hashMap.put("client_id", clientId);
            ConfigResult configResult = this.task.b(url, hashMap, new ConfigTaskCallback(pageBridgeContext));
            // Both null cases return false, so config sends nothing now; any reply must come
            // through the ConfigTaskCallback.
            if (configResult == null && pageBridgeContext.getSession() != null) {
                return false;
            }
            if (configResult == null) {
                return false;
            }
            // An immediate result answers with code 1 and the three lists.
            result.put("call", configResult.calls);
            result.put("info", configResult.infos);
            result.put("event", configResult.events);
            result.put("code", 1);
            return true;
        }
    }

    /**
     * Alias that routes "app.config" to config; both are declared with public privilege.
     */
    @BridgeMethod(privilege = "public", value = "app.config")
    public void appConfig(@BridgeContextParam BridgeCallback callback, @BridgeParam(value = "__all_params__") JSONObject all_params__) {
        config(callback, all_params__);
    }

    @BridgeMethod(privilege = "public", value = "config")
    public void config(@BridgeContextParam BridgeCallback callback, @BridgeParam(value = "__all_params__") JSONObject all_params__) {
        JSONObject result = new JSONObject();
        // Only a JsContext callback is answered, because handleConfig needs its URL and session;
        // other callbacks get no reply.
        if (callback == null || !(callback instanceof JsContext)) {
            return;
        }
        try {
            if (handleConfig((JsContext) callback, all_params__, result)) {
                callback.sendResult(BridgeResult.d.g(result, "success"));
            }
        } catch (Exception e) {
            // Any exception, including a JSONException from put, replies "error" with whatever
            // result holds so far.
            callback.sendResult(BridgeResult.d.a("error", result));
        }
    }

    /**
     * Receives the task's later result and forwards it to the page in the same shape that
     * handleConfig uses.
     */
    public static class ConfigTaskCallback extends BridgeConfigTask.a_2<String, ConfigTaskResult> {
        public BridgeCallback callback;

        public ConfigTaskCallback(BridgeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(ConfigTaskResult configTaskResult) {
            ConfigResult configResult = (ConfigResult) configTaskResult;
            // The parent's a runs first in every case, even when callback is null.
            super.a(configResult);
            if (this.callback == null) {
                return;
            }
            if (configResult == null) {
                // A null result answers "error" with an empty object.
                this.callback.sendResult(BridgeResult.d.a("error", new JSONObject()));
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("call", configResult.calls);
                result.put("info", configResult.infos);
                result.put("event", configResult.events);
                result.put("code", 1);
            } catch (JSONException e) {
            }
            // Sends success even if a put failed, carrying whatever fields were set.
            this.callback.sendResult(BridgeResult.d.g(result, "success"));
        }
    }
}
