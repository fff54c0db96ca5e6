/*
 * Routes monitor status events to the monitor SDK or to the host app, or holds them until
 * monitoring is initialized. reportStatus checks enabled. While it is false, events are buffered
 * in pendingEvents for MonitorInitTask to flush. Once it is true, the enable_sdk_monitor setting
 * picks the route. reportDuration adds elapsed time and common parameters before handing off to
 * reportStatus.
 */
package deeplink.monitor;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import app.deeplink.util.AppHelper;
import deeplink.settings.SettingsStore;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Monitor reporting helpers.
 */
public class Monitor {
    /**
     * MonitorInitTask sets this to true once, before it flushes pendingEvents.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(false);
    public static CopyOnWriteArrayList<MonitorEvent> pendingEvents = new CopyOnWriteArrayList<>();

    public static void reportDuration(String eventName, int status, JSONObject extra, long startTime) {
        IDeepLinkDepend depend = AppHelper.getDeepLinkDepend();
        if (depend == null) {
            return;
        }
        JSONObject metric = new JSONObject();
        // Example: a startTime 250 ms in the past gives total_duration 250. Without a host
        // dependency, the method returns above and nothing is reported or buffered.
        long timeCost = System.currentTimeMillis() - startTime;
        AppHelper.putLongSafely(metric, "total_duration", timeCost);

        addCommonParams(extra);
        Monitor.reportStatus(eventName, status, metric, extra);
    }

    /**
     * Adds the fields to the caller's extra object in place. app_id is added only when a host
     * dependency exists.
     */
    public static void addCommonParams(JSONObject extra) {
        AppHelper.putStringSafely(extra, "sdk_version", "0.0.0.4-rc.13");
        if (AppHelper.getDeepLinkDepend() != null) {
            AppHelper.putStringSafely(extra, "app_id", AppHelper.getDeepLinkDepend().getAppId());
        }
    }

    public static void reportStatus(String service, int status, JSONObject metric, JSONObject extra) {
        if (enabled.get()) {
            // This is read on every call through SettingsStore, so it follows the cached or stored
            // setting, and is true when the setting is unset.
            boolean enableSdkMonitor = SettingsStore.getBoolean(DeepLinkApi.getApplication(), "enable_sdk_monitor", true);
            // if it is disabled, report through the host app instead
            if (enableSdkMonitor) {
                SDKMonitorUtils.b("YOUR_MONITOR_APP_ID").r(service, status, metric, extra);
            } else {
                IDeepLinkDepend depend = AppHelper.getDeepLinkDepend();
                if (depend != null) {
                    depend.monitorStatusAndDuration(service, status, metric, extra);
                }
            }
        } else {
            // Buffered events keep references to the caller's JSON objects, so changes made to
            // them before the flush are what gets reported.
            MonitorEvent event = new MonitorEvent(service, status, metric, extra, true);
            pendingEvents.add(event);
        }
    }
}
