package com.bytedance.ug.sdk.deeplink;

import org.json.JSONObject;

import java.util.List;

/**
 * What the host app gives the deeplink SDK: its identity, the schemes it opens, its event,
 * monitor and log sinks, and its handling of clipboard links and custom parameters.
 */
public interface IDeepLinkDepend {
    String getAppId();

    String getDeviceId();

    String getAppVersion();

    String getUpdateVersionCode();

    List<String> getSchemeList();

    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();

    /**
     * Returns true when the host consumed the schema, so the clipboard text may be removed.
     */
    boolean dealWithClipboard(boolean clipboardChecked, String schema);

    boolean processCustomParameter(JSONObject zlinkData);

    void onEvent(String eventName, JSONObject params);

    void monitorStatusAndDuration(String service, int status, JSONObject metric, JSONObject extra);

    void monitorEvent(String service, JSONObject metric, JSONObject category, JSONObject extra);

    void logD(String tag, String msg);

    void logI(String tag, String msg);

    void logE(String tag, String msg, Throwable throwable);
}
