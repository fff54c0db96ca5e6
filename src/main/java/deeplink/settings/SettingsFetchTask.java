/*
 * Fetches remote settings with a POST, then caches and persists them, schedules the next fetch and
 * releases queued app links. The response's data.settings object, stamped with data.settings_time,
 * becomes SettingsStore.settingsCache and is saved to SharedPreferences both whole and key by key.
 * Keys that changed against the previously stored copy are logged and sent to the host app. After
 * the attempt, success or not, the task sets SettingsFetchState.fetched and queues a delayed
 * handler message. It then drains LinkRegistry.callbacks against the domain list now readable
 * through SettingsStore, so links queued before settings arrived are routed only after the fetch
 * ends.
 */
package deeplink.settings;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork;

import app.deeplink.util.AppHelper;
import app.network.NetworkMonitor;
import app.support.utils.AppUtils;
import app.deeplink.LinkRegistry;
import app.deeplink.PendingLink;
import app.sdk.deeplink.core.service.ServiceLocator;
import deeplink.monitor.Monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings fetch and processing task.
 */
public final class SettingsFetchTask implements Runnable {
    @Override
    public void run() {
        AtomicBoolean fetchStatus = SettingsFetchState.fetched;
        String url = "https://settings.example/service/settings/v3/";
        Uri parsedUrl = Uri.parse(url);
        Uri.Builder uriBuilder = parsedUrl.buildUpon();
        // The query carries the caller name, the app id when the host gives a non-empty one, the
        // platform, the SDK version and the last settings_time. settings_time is 0 on first run;
        // once a fetch has succeeded, getLong reads it from the cache instead of from preferences.
        uriBuilder.appendQueryParameter("caller_name", "zlink");

        IDeepLinkDepend depend = AppHelper.getDeepLinkDepend();
        if (depend != null && !TextUtils.isEmpty(depend.getAppId())) {
            uriBuilder.appendQueryParameter("aid", depend.getAppId());
        }
        uriBuilder.appendQueryParameter("device_platform", "android");
        uriBuilder.appendQueryParameter("zlink_sdk_version", "0.0.0.4-rc.13");
        long lastSettingsTime = SettingsStore.getLong(DeepLinkApi.getApplication(), "settings_time", 0);
        uriBuilder.appendQueryParameter("settings_time", Long.toString(lastSettingsTime));
        String url2 = uriBuilder.toString();
        HashMap<String, String> postHeaderMap = new HashMap<>();
        // The POST has no extra headers and an empty body; every input travels in the query
        // string.
        byte[] body = new byte[0];
        INetwork net = ServiceLocator.getService(INetwork.class);
        String resultStr = null;
        // With no INetwork service, or when the post throws, resultStr stays null and the task
        // goes on as a failed fetch instead of stopping.
        if (net != null) {
            try {
                // The check runs first, but the request is sent whatever it returns
                try {
                    NetworkMonitor.getInstance().isNetworkAvailable();
                } catch (Exception ex) {
                }
                resultStr = net.post(url2, postHeaderMap, body, 0, false, "application/json; charset=utf-8", true);
            } catch (Throwable t) {
                t.printStackTrace();
                AppHelper.putStringSafely(null, "code", t.getMessage());
            }
        }
        JSONObject jsonRootObj = null;
        // An empty or missing response yields an empty object. That skips caching and storing, but
        // the next fetch is still scheduled with the default interval.
        if (TextUtils.isEmpty(resultStr)) {
            //返回数据为空
            jsonRootObj = new JSONObject();
        } else {
            try {
                JSONObject responseObj = new JSONObject(resultStr);
                // Only a message of success, in any letter case, is accepted. Valid JSON with
                // another message, or a parse error, leaves jsonRootObj null, and it becomes an
                // empty object below.
                if ("success".equalsIgnoreCase(responseObj.optString("message"))) {
                    JSONObject dataObj = responseObj.optJSONObject("data");
                    if (dataObj == null) {
                        dataObj = new JSONObject();
                    }
                    JSONObject settingsObj = dataObj.optJSONObject("settings");
                    if (settingsObj == null) {
                        settingsObj = new JSONObject();
                    }
                    // settings_time is taken from data rather than from settings, defaulting to 0,
                    // and overrides any settings_time inside settings. This way a successful
                    // result always has at least one key. Example: data {settings_time: 1700,
                    // settings: {deeplink_timeout: 5000}} gives {deeplink_timeout: 5000,
                    // settings_time: 1700}.
                    settingsObj.put("settings_time", dataObj.optLong("settings_time", 0));
                    jsonRootObj = settingsObj;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonRootObj == null) {
                jsonRootObj = new JSONObject();
            }
        }
        String TAG = SettingsHandlerHolder.TAG;
        JSONObject jsonObject = jsonRootObj;
        // The interval is in seconds, and is 3600 when the key is absent or the fetch failed. It
        // only sets the delay of the message queued below.
        long interval = jsonObject.optLong("update_settings_interval", 3600);
        Application application = DeepLinkApi.getApplication();
        // A failed fetch leaves the cache as it was, so getters keep the earlier or stored values.
        if (jsonRootObj.length() > 0) {
            SettingsStore.settingsCache = jsonObject;
        }
        // Storing and diffing need both an application and a non-empty result.
        if (application != null && jsonRootObj.length() > 0) {
            // More than one key means at least one real setting besides settings_time, so only
            // then is the result compared with the stored copy.
            if (jsonRootObj.length() > 1) {
                SharedPreferences prefs = SettingsStore.getPrefs(application);
                String savedSettings = "";
                if (prefs != null && (!TextUtils.isEmpty("deeplink_setting_data"))) {
                    try {
                        savedSettings = prefs.getString("deeplink_setting_data", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When nothing is stored yet, no diff is reported; the copy written below only
                // becomes the baseline for the next fetch.
                if (!"".equals(savedSettings)) {
                    JSONObject jsonRootObjPre = null;
                    try {
                        jsonRootObjPre = new JSONObject(savedSettings);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (jsonRootObjPre != null && jsonRootObjPre.length() > 1) {
                        List<String> newSettingsKey = new ArrayList<>();
                        Set<String> diffKeySet = new HashSet<>();
                        Iterator<String> keys = jsonRootObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            newSettingsKey.add(key);
                            Object newValue = jsonRootObj.opt(key);
                            Object oldValue = jsonRootObjPre.opt(key);
                            // Values are compared as String.valueOf text, so a key missing on one
                            // side compares against the text null and counts as changed. Example:
                            // new {a:1, settings_time:9} against stored {a:2, b:true,
                            // settings_time:8} collects a and settings_time here, and b is added
                            // by the loop below.
                            boolean valueDiff = !TextUtils.equals(String.valueOf(newValue), String.valueOf(oldValue));
                            if (valueDiff) {
                                diffKeySet.add(key);
                            }
                        }
                        // Keys that were stored before but are absent now also count as changes.
                        Iterator<String> oldKeys = jsonRootObjPre.keys();
                        while (oldKeys.hasNext()) {
                            String oldKey = oldKeys.next();
                            if (!newSettingsKey.contains(oldKey)) {
                                diffKeySet.add(oldKey);
                            }
                        }
                        // settings_time is dropped so that only real settings count; in the
                        // example the list becomes [a, b] with count 2.
                        diffKeySet.remove("settings_time");
                        if (!diffKeySet.isEmpty()) {
                            List<String> diffKeyValueList = new ArrayList<>(diffKeySet);
                            // Sorting gives a fixed order for the log text regardless of HashSet
                            // iteration order.
                            Collections.sort(diffKeyValueList);
                            IDeepLinkDepend hostApp = AppHelper.getDeepLinkDepend();
                            if (hostApp != null) {
                                // The log tag ends with the host's update version code.
                                StringBuilder builder = AppUtils.newBuilderWithString("zlink_settings_diff_key_").append(hostApp.getUpdateVersionCode());
                                hostApp.logI(builder.toString(), diffKeyValueList.toString());
                            }
                            JSONObject logMetric = new JSONObject();
                            JSONObject logCategory = new JSONObject();
                            try {
                                // The key list goes in the metric object and the count goes in the
                                // category object of the host's settings_diff_monitor event. A
                                // JSON error here skips only this event.
                                logMetric.put("zlink_settings_diff_keys", diffKeyValueList);
                                logCategory.put("zlink_settings_diff_count", diffKeyValueList.size());
                                JSONObject logExtra = new JSONObject();
                                AtomicBoolean monitorEnabled = Monitor.enabled;
                                hostApp = AppHelper.getDeepLinkDepend();
                                if (hostApp != null) {
                                    hostApp.monitorEvent("settings_diff_monitor", logMetric, logCategory, logExtra);
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Defaults (timeout 60000, interval 3600, clipboard verify 0) apply to any key missing
            // from a successful response.
            int deeplinkTimeout = jsonObject.optInt("deeplink_timeout", 60 * 1000);
            long updateSettings = jsonObject.optLong("update_settings_interval", 60 * 60l);
            long clipboardVerifyTimeout = jsonObject.optLong("clipboard_verify_timeout", 0);
            long settingsTime = jsonObject.optLong("settings_time", 0);
            boolean forbidCheckClipboard = jsonObject.optBoolean("deeplink_forbid_check_clipboard", false);
            // The clipboard flag is applied to DeepLinkApi right away, as well as being persisted
            // below.
            DeepLinkApi.setForbidCheckClipboard(forbidCheckClipboard);
            boolean enable = jsonObject.optBoolean("enable_sdk_monitor", true);
            boolean enableDeviceFingerPrint = jsonObject.optBoolean("deeplink_device_fingerprint_ab", true);
            JSONArray jsonArray = jsonObject.optJSONArray("deeplink_domains");
            JSONArray pattern = jsonObject.optJSONArray("deeplink_fission_patterns");
            // The whole result is stored as text so the next fetch can diff against it. Each
            // setting is also saved under its own key, using the defaults above when it is absent.
            SettingsStore.putString(application, "deeplink_setting_data", jsonObject.toString());
            SharedPreferences prefs2 = SettingsStore.getPrefs(application);
            if (prefs2 != null) {
                if (!TextUtils.isEmpty("deeplink_timeout")) {
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putInt("deeplink_timeout", deeplinkTimeout);
                    editor.apply();
                }
            }
            SettingsStore.putLong(application, "update_settings_interval", updateSettings);
            SettingsStore.putLong(application, "clipboard_verify_timeout", clipboardVerifyTimeout);
            SettingsStore.putLong(application, "settings_time", settingsTime);
            SettingsStore.putBoolean(application, "deeplink_forbid_check_clipboard", forbidCheckClipboard);
            SettingsStore.putBoolean(application, "enable_sdk_monitor", enable);
            SettingsStore.putBoolean(application, "deeplink_device_fingerprint_ab", enableDeviceFingerPrint);
            // The domain and pattern arrays are written only when present, so a response without
            // them leaves earlier stored values in preferences.
            if (jsonArray != null) {
                SettingsStore.putString(application, "deeplink_domains", jsonArray.toString());
            }
            if (pattern != null) {
                SettingsStore.putString(application, "deeplink_fission_patterns", pattern.toString());
            }
        }
        // The fetched flag is set after every attempt that reaches here, whether or not the fetch
        // succeeded.
        SettingsFetchState.fetched.compareAndSet(false, true);

        Handler handler = SettingsHandlerHolder.handler;
        // Removing earlier messages with this what and object first leaves a single pending
        // message of this kind. The delay is the interval converted from seconds to milliseconds;
        // for example 3600 becomes 3,600,000.
        handler.removeMessages(37, "deep_link_settings_id");
        Message message = Message.obtain();
        message.obj = "deep_link_settings_id";
        message.what = 37;
        handler.sendMessageDelayed(message, interval * 1000);


        List<String> hostList;
        // Links queued in LinkRegistry while settings were pending are handled here; nothing
        // happens when that queue is empty.
        if (!AppHelper.isListEmpty(LinkRegistry.callbacks)) {
            JSONObject jsonObject2 = new JSONObject();
            // start is taken before the host lookup, so the reported durations include it.
            long start = System.currentTimeMillis();
            // This reads the cache set above (the stored settings until a fetch succeeds). Without
            // domains there, the app link callback's host list is used.
            List<String> newSettingsKey = SettingsStore.getStringList(DeepLinkApi.getApplication(), "deeplink_domains", new ArrayList<>());
            if (!AppHelper.isListEmpty(newSettingsKey)) {
                hostList = newSettingsKey;
            } else {
                if (AppHelper.getAppLinkCallback() != null) {
                    hostList = AppHelper.getAppLinkCallback().getHostList();
                } else {
                    hostList = newSettingsKey;
                }
            }
            // A null or empty host list leaves the queue untouched and reports a failed parse with
            // status 0.
            if (hostList != null && hostList.size() > 0) {
                int settingsIssueCount = 0;
                // Each pass handles and removes the head entry, so the loop ends when the queue is
                // empty; entries added meanwhile are processed in the same loop.
                while (LinkRegistry.callbacks.size() > 0) {
                    PendingLink holder = LinkRegistry.callbacks.get(0);
                    Uri uri = holder.uri;
                    if (uri == null) {
                        LinkRegistry.callbacks.remove(0);
                    } else {
                        String host = uri.getHost();
                        CallBackForAppLink callback = holder.callback;

                        // Host matching ignores letter case. A link whose host matches no entry is
                        // removed without any call. The break stops at the first match, so a
                        // domain listed twice does not handle the link twice.
                        for (String item : hostList) {
                            if (host != null && host.equalsIgnoreCase(item)) {
                                // A link queued without a callback goes to setCallUriForAppLink
                                // with settings_issue set to 1, and is counted for the upload
                                // report below.
                                if (callback == null) {
                                    settingsIssueCount++;
                                    JSONObject jsonObject3 = new JSONObject();
                                    AppHelper.putStringSafely(jsonObject3, "settings_issue", "1");
                                    DeepLinkApi.setCallUriForAppLink(uri, holder.flag, jsonObject3);
                                } else {
                                    DeepLinkApi.setCallUri(uri, holder.flag);
                                    String schema = null;
                                    try {
                                        // With a scheme query parameter, success is reported and
                                        // the scheme is dispatched straight to the callback.
                                        // Otherwise doRequestForSchema gets the link, the callback
                                        // and the same start time.
                                        schema = uri.getQueryParameter("scheme");
                                    } catch (Throwable ignored) {
                                    }
                                    if (!TextUtils.isEmpty(schema)) {
                                        Monitor.reportDuration("ug_deeplink_parse_zlink", 1, new JSONObject(), start);
                                        AppHelper.dispatchAppLinkSchema(callback, schema);
                                    } else {
                                        DeepLinkApi.doRequestForSchema(uri, callback, start);
                                    }
                                }
                                break;
                            }
                        }
                        LinkRegistry.callbacks.remove(0);
                    }
                }
                // Links without callbacks are reported as one ug_deeplink_background_upload
                // status, sent only when a host dependency exists; for example, two such links
                // give {count: 2}.
                if (settingsIssueCount > 0) {
                    JSONObject o = new JSONObject();
                    AppHelper.putIntSafely(o, "count", settingsIssueCount);
                    AtomicBoolean monitorEnabled = Monitor.enabled;
                    IDeepLinkDepend hostApp = AppHelper.getDeepLinkDepend();
                    if (hostApp != null) {
                        JSONObject _extra = new JSONObject();
                        Monitor.addCommonParams(_extra);
                        Monitor.reportStatus("ug_deeplink_background_upload", 1, o, _extra);
                    }
                }
            } else {
                AppHelper.putStringSafely(jsonObject2, "error_msg", "the host list is empty when process cached uri");
                Monitor.reportDuration("ug_deeplink_parse_zlink", 0, jsonObject2, start);
            }
        }
    }
}
