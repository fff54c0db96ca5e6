/*
 * Turns clipboard text into an app deep link when the text starts with "ttcb" or carries a
 * non-empty zlink query parameter; hasZlinkMarker checks for both. onClipHandle only decodes the
 * text and checks its scheme. onContextClip posts the raw clipboard text to a verification
 * endpoint and reads a scheme from the JSON reply. It reports a zlink_clipboard_verify event, and
 * if the scheme belongs to the app it records a CLIPBOARD URI type, sends an activation event and
 * posts a ClipDispatchTask to the main handler. onTimedClip hands the work to the shared
 * DeepLinkHandler singleton.
 */
package app.deeplink;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.UriType;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import deeplink.settings.SettingsStore;
import app.deeplink.util.AppHelper;
import app.network.NetworkMonitor;
import app.sdk.deeplink.core.service.ServiceLocator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clipboard deep link handler (parses the content on the clipboard)
 */
public class ClipboardHandler implements ClipLinkHandler {

    /**
     * Returns true only when the text has a marker and the decoded link passes onSchemeCheck.
     * Nothing is sent or dispatched here, so the caller must act on a true result.
     */
    @Override
    public boolean onClipHandle(DeepLinkFlags flags, String clipboardText, ClipData primaryClip) {
        boolean handled = false;
        if (hasZlinkMarker(clipboardText)) {
            // The decode helper gets the same prefix that hasZlinkMarker checks. Text matched only
            // through its zlink parameter goes through the same call.
            String link = AppHelper.base64DecodeWithPrefix(clipboardText, "ttcb");
            //  Check the uri
            handled = onSchemeCheck(link);
        }
        return handled;
    }

    /**
     * Returns true only after dispatch has been posted. It returns false when the marker is
     * missing, when consumeZlinkMatch claims the clip, or when the returned scheme fails
     * onSchemeCheck.
     */
    @Override
    public boolean onContextClip(Context context, DeepLinkFlags flags, String clipboardText, ClipData primaryClip) {
        boolean handled = false;
        if (hasZlinkMarker(clipboardText)) {
            String sdkVersion = "0.0.0.4-rc.13";

            // Collects the request duration, the timeout, and either the response code and scheme
            // or an exception message. It is sent on both outcomes below.
            JSONObject clipboardVerificationEvent = new JSONObject();

            // backs first holds the clipboard text for the request body. It is then reset and
            // reused for the scheme the server returns, so it ends empty whenever verification
            // yields nothing.
            String backs = clipboardText;
            if (!TextUtils.isEmpty(clipboardText)) {

                if (!TextUtils.isEmpty(backs)) {
                    String cmdUrl = "https://link.example/api/cb_d";

                    JSONObject json = new JSONObject();
                    //  Put the clipboard text into the request body
                    AppHelper.putStringSafely(json, "cb", backs);
                    // The request body is the JSON object {"cb": <clipboard text>} serialized to
                    // bytes.
                    byte[] bytearr = json.toString().getBytes();

                    // Device platform, OS release and SDK version are always appended. App id and
                    // device id are added only when a depend adapter exists. If the builder is
                    // null, cmdUrl keeps the bare endpoint.
                    Uri.Builder builder = Uri.parse("https://link.example/api/cb_d").buildUpon();
                    if (builder != null) {
                        builder.appendQueryParameter("device_platform", "android")
                                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                                .appendQueryParameter("sdk_version", sdkVersion);

                        IDeepLinkDepend dependAdapter = AppHelper.getDeepLinkDepend();
                        if (dependAdapter != null) {
                            builder.appendQueryParameter("app_id", dependAdapter.getAppId());
                            builder.appendQueryParameter("device_id", dependAdapter.getDeviceId());
                        }

                        cmdUrl = builder.toString();
                    }

                    // The timeout defaults to 0 when the setting is absent. It is passed to the
                    // post call unchanged and also reported in the event.
                    long timeout = SettingsStore.getLong(DeepLinkApi.getApplication(), "clipboard_verify_timeout", 0L);
                    long start = System.currentTimeMillis();

                    Map<String, String> headers = new HashMap<>();
                    String result = null;
                    // With no INetwork service registered, no request is made and result stays
                    // null. backs therefore ends empty and onSchemeCheck rejects it.
                    INetwork network = ServiceLocator.getService(INetwork.class);
                    if (network != null) {
                        try {
                            try {
                                //  The network state is queried, the request is sent either way
                                NetworkMonitor.getInstance().isNetworkAvailable();
                            } catch (Exception ignored) {
                            }

                            // Headers are an empty map and the body is sent as JSON. Any Throwable
                            // is caught and its message is stored under "code"; result then stays
                            // null, so that entry is not overwritten later.
                            result = network.post(cmdUrl, headers, bytearr, timeout, false, "application/json; charset=utf-8", true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            AppHelper.putStringSafely(clipboardVerificationEvent, "code", e.getMessage());
                        }
                    }

                    // The duration is measured from before the service lookup, so it is recorded
                    // even when no request was sent.
                    AppHelper.putLongSafely(clipboardVerificationEvent, "total_duration", System.currentTimeMillis() - start);
                    AppHelper.putLongSafely(clipboardVerificationEvent, "clipboard_verify_timeout", timeout);
                    backs = "";
                    JSONObject jsonobj = null;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            jsonobj = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (jsonobj != null) {
                            int code = jsonobj.optInt("code", -1);
                            //  The request succeeded
                            if (code == 0) {
                                JSONObject data = jsonobj.optJSONObject("data");
                                if (data != null) {
                                    backs = data.optString("scheme");
                                }
                            } else {
                                //  Request failed
                                AppHelper.logDebug("DeepLinkApi", "the request of clipboard check is failed, the message is : " + jsonobj.optString("message"));
                            }

                            AppHelper.putStringSafely(clipboardVerificationEvent, "code", String.valueOf(code));
                            AppHelper.putStringSafely(clipboardVerificationEvent, "scheme", backs);
                        }
                    }
                }
            }

            // consumeZlinkMatch sees the original clip, the text and the verified scheme. When it
            // returns true the event is still reported, but nothing is dispatched and false is
            // returned.
            if (DeepLinkHandler.SingletonHolder.instance.consumeZlinkMatch(primaryClip, clipboardText, backs)) {
                AppHelper.sendDeepLinkEvent("zlink_clipboard_verify", clipboardVerificationEvent);
                return false;
            } else {
                AppHelper.sendDeepLinkEvent("zlink_clipboard_verify", clipboardVerificationEvent);
                //  The returned scheme belongs to this app
                if (onSchemeCheck(backs)) {
                    UriType uriType = UriType.CLIPBOARD;
                    DeepLinkApi.setUriType(uriType);

                    JSONObject event = AppHelper.buildDeepLinkEvent(uriType, backs);
                    // Keys from the parsed zlink data are copied onto the event, and keys with the
                    // same name overwrite it. If copying throws, the copy stops but the event is
                    // still sent.
                    JSONObject backtrackingData = AppHelper.parseZlinkDataFromString(backs);
                    if (backtrackingData != null) {
                        Iterator keys = backtrackingData.keys();

                        try {
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                event.put(key, backtrackingData.opt(key));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    AppHelper.sendDeepLinkEvent("zlink_activation_events", event);
                    JSONObject zlinkData = DeepLinkHandler.SingletonHolder.instance.parseZlinkData(backs);
                    // Dispatch is posted rather than run inline, so this method returns true
                    // before the dispatch task has run.
                    AppHelper.postToMainHandler(new ClipDispatchTask(this, flags, backs, clipboardText, primaryClip, zlinkData));
                    handled = true;

                    // The fingerprint request is on by default when the setting is absent.
                    boolean fingerprint = SettingsStore.getBoolean(context, "deeplink_device_fingerprint_ab", true);
                    if (fingerprint) {
                        DeviceFingerprintRequester.Holder.instance.fetchFingerprint(DeepLinkApi.getApplication(), flags, backs);
                    }
                }
            }
        }

        return handled;
    }

    /**
     * Clipboard timing delay verification
     *
     * @param flags     Launch parameters
     * @param delay     Delay time
     * @param clipboard Clipboard content
     * @return whether the clipboard was handled
     */
    @Override
    public boolean onTimedClip(DeepLinkFlags flags, long delay, ClipData clipboard) {
        // On any Throwable, dispatchClipboardHandling is still called with an empty link and
        // source so the flow completes, and false is returned.
        boolean result;
        try {
            result = DeepLinkHandler.SingletonHolder.instance.handleClipboard(flags, delay, clipboard);
        } catch (Throwable e) {
            AppHelper.dispatchClipboardHandling(flags, "", "", clipboard);
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * URI legitimacy verification
     *
     * @param uri URI
     * @return whether the URI is a deep link with one of the app's schemes
     */
    @Override
    public boolean onSchemeCheck(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri uriObj = null;
            try {
                uriObj = Uri.parse(uri);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (uriObj != null) {
                String scheme = uriObj.getScheme();
                List<String> schemes = DeepLinkApi.getDeepLinkDepend().getSchemeList();
                if (!DeepLinkApi.isDeepLink(uriObj, scheme)) {
                    return false;
                } else if (!TextUtils.isEmpty(scheme) && !AppHelper.isListEmpty(schemes)) {
                    int i = 0;

                    for (int size = schemes.size(); i < size; ++i) {
                        if (scheme.equals(schemes.get(i))) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Any text starting with "ttcb" matches without parsing. Other text is parsed as a Uri. Opaque
     * URIs such as "mailto:x" make getQueryParameter throw, which is caught and treated as no
     * marker.
     */
    public final boolean hasZlinkMarker(String clipboardText) {
        if (TextUtils.isEmpty(clipboardText)) {
            return false;
        } else if (clipboardText.startsWith("ttcb")) {
            return true;
        } else {
            Uri uri = Uri.parse(clipboardText);
            String zlink = null;
            try {
                zlink = uri.getQueryParameter("zlink");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return !TextUtils.isEmpty(zlink);
        }
    }
}
