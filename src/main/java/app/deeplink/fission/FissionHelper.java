/*
 * Singleton helper for the invitation flow, reached through InstanceHolder. It offers ug_code
 * payloads to the app's depend adapter, keeps the user's own invitation code, and forwards fission
 * and invitation results to the fission callback on the main thread. It also pulls zlink_data out
 * of incoming intents and runs it through FissionTask. Its lasting state sits in InvitationStore:
 * self_invitation_code, and attrition_flag, which blocks every handleInvitation call after the
 * first one that is processed.
 */
package app.deeplink.fission;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import app.deeplink.storage.InvitationStore;
import app.deeplink.util.AppHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * 裂变链路辅助
 */
public class FissionHelper {

    /**
     * The argument is not stored; InstanceHolder passes null.
     */
    public FissionHelper(FissionTask context) {
    }

    /**
     * 设备参数追加
     *
     * @param url    链接
     * @param params 参数
     * @return 返回链接拼接的参数
     */
    public final String appendDeviceParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri.Builder builder = null;
        try {
            builder = Uri.parse(url).buildUpon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (builder != null) {
            IDeepLinkDepend dependAdapter = AppHelper.getDeepLinkDepend();
            if (dependAdapter != null) {
                builder.appendQueryParameter("device_id", dependAdapter.getDeviceId());
                builder.appendQueryParameter("aid", dependAdapter.getAppId());
            }
        }

        return builder != null ? builder.toString() : url;
    }

    /**
     * Returns early when the payload is null, when ug_code is empty or equals the user's own code,
     * when the adapter or store is missing, or when attrition_flag is already set.
     */
    public void handleInvitation(ClipData clipboard, String link, JSONObject zlinkData) {
        if (zlinkData == null) {
            return;
        }

        String ugCode = zlinkData.optString("ug_code");
        if (TextUtils.isEmpty(ugCode)) {
            return;
        }

        String selfInvitationCode = getSelfInvitationCode();
        if (!TextUtils.isEmpty(selfInvitationCode) && selfInvitationCode.equals(ugCode)) {
            return;
        }

        final IDeepLinkDepend adapter = AppHelper.getDeepLinkDepend();
        if (adapter == null) {
            return;
        }

        final InvitationStore store = InvitationStore.getInstance(DeepLinkApi.getApplication());
        if (store == null) {
            return;
        }

        //  Skip if the attrition has already been handled
        boolean behavior = InvitationStore.preferences != null && !TextUtils.isEmpty("attrition_flag")
                && InvitationStore.preferences.getBoolean("attrition_flag", false);

        final JSONObject object = zlinkData;

        if (behavior) {
            return;
        } else {
            if (AppHelper.isMainThread()) {
                // The flag is set whatever the app returns, so a payload is offered only once. The
                // clipboard is cleared only if the app returned true and link is non-empty.
                boolean processed = adapter.processCustomParameter(object);
                //  Mark the attrition as handled
                store.putBoolean("attrition_flag", true);

                if (processed && !TextUtils.isEmpty(link)) {
                    AppHelper.removeClipboardText(DeepLinkApi.getApplication(), link, clipboard);
                }
            } else {
                //  Run the callback on the main thread
                AppHelper.postToMainHandler(new Runnable() {
                    @Override
                    public void run() {
                        boolean processed = adapter.processCustomParameter(object);
                        //  Mark the attrition as handled
                        store.putBoolean("attrition_flag", true);

                        if (processed && !TextUtils.isEmpty(link)) {
                            AppHelper.removeClipboardText(DeepLinkApi.getApplication(), link, clipboard);
                        }
                    }
                });
            }
        }
    }

    /**
     * Code 0 maps to success and any other code to failure. The callback always runs on the main
     * thread.
     */
    public void notifyFissionResult(final int code, final String message, final String requestInfo) {
        final CallbackForFission callback = AppHelper.getFissionCallback();
        if (callback == null) return;

        final boolean success = code == 0;
        if (AppHelper.isMainThread()) {
            callback.onResultForCheckFission(success, message, requestInfo);
        } else {
            AppHelper.postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onResultForCheckFission(success, message, requestInfo);
                }
            });
        }
    }

    public void notifyInvitationResult(final int code, final String message, final String requestInfo) {
        final CallbackForFission callback = AppHelper.getFissionCallback();
        if (callback == null) return;

        final boolean success = code == 0;
        if (AppHelper.isMainThread()) {
            callback.onResultForInvitationCode(success, message, requestInfo);
        } else {
            AppHelper.postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onResultForInvitationCode(success, message, requestInfo);
                }
            });
        }
    }

    public final String buildShareBaseUrl(CallbackForFission callback) {
        if (callback == null) return "https://api.example/share_api/v1/";

        String requestInviteUrl = callback.getRequestBaseUrlForFission();

        String requestBaseUrl = TextUtils.isEmpty(requestInviteUrl) ? "https://api.example/share_api/v1/" : requestInviteUrl;

        if (!TextUtils.isEmpty(requestBaseUrl) && requestBaseUrl.startsWith("http") && !requestBaseUrl.startsWith("https")) {
            StringBuilder builder = new StringBuilder();
            builder.append("https").append(requestBaseUrl.substring(4));
            requestBaseUrl = builder.toString();
        }

        return requestBaseUrl;
    }

    /**
     * Returns null when the store is unavailable or no code has been saved.
     */
    public String getSelfInvitationCode() {
        final InvitationStore store = InvitationStore.getInstance(DeepLinkApi.getApplication());
        if (store == null) return null;

        return store.getString("self_invitation_code", null);
    }

    /**
     * intent must be non-null. A top-level zlink_data is used first. Otherwise the URI in the
     * "scheme" query parameter is parsed and its zlink_data is used.
     */
    public void handleZlinkIntent(Intent intent) {
        String zlinkData = null;
        Uri parsedUri = intent.getData();
        if (parsedUri == null) {
            return;
        }

        //  Get zlink_data directly from the link
        zlinkData = parsedUri.getQueryParameter("zlink_data");

        if (!TextUtils.isEmpty(zlinkData)) {
            if (!TextUtils.isEmpty(zlinkData)) {
                AppHelper.runOnMainThread(new FissionTask(this, zlinkData));
            }

            return;
        }

        String isZlink = parsedUri.getQueryParameter("zlink");
        if (!TextUtils.isEmpty(isZlink)) {
            //  Gets the data in zlink_data
            zlinkData = parsedUri.getQueryParameter("zlink_data");
        }

        //  Otherwise look for zlink_data in the nested scheme link
        if (!TextUtils.isEmpty(zlinkData)) {
            if (!TextUtils.isEmpty(zlinkData)) {
                AppHelper.runOnMainThread(new FissionTask(this, zlinkData));
            }
        } else {
            String uriStr = parsedUri.getQueryParameter("scheme");
            if (!TextUtils.isEmpty(uriStr)) {
                zlinkData = Uri.parse(uriStr).getQueryParameter("zlink_data");
            }
            if (!TextUtils.isEmpty(zlinkData)) {
                if (!TextUtils.isEmpty(zlinkData)) {
                    AppHelper.runOnMainThread(new FissionTask(this, zlinkData));
                }
            }
        }
    }


    /**
     * Overwrites any earlier value, and empty codes are ignored. saveInvitationCode and
     * handleInvitation compare against this value to skip the user's own code.
     */
    public void setSelfInvitationCode(String ugCode) {
        if (TextUtils.isEmpty(ugCode)) return;

        InvitationStore store = InvitationStore.getInstance(DeepLinkApi.getApplication());
        if (store == null) {
            return;
        }

        store.putString("self_invitation_code", ugCode);
    }

    public static class InstanceHolder {
        public static FissionHelper instance = new FissionHelper(null);
    }
}
