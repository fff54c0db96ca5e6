// Stand-in for the monitoring SDK's SDKMonitorUtils: keeps one SDKMonitor per app id and the
// settings the app hands in; nothing is sent anywhere.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> monitors = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> configUrls = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> reportUrls = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    /** The monitor of an app id. */
    public static SDKMonitor b(String appId) {
        return monitors.computeIfAbsent(appId, SDKMonitor::new);
    }

    /** Starts the monitor of an app id with its header and extra params. */
    public static void c(Context context, String appId, JSONObject header,
            SDKMonitor.IGetExtendParams params) {
        b(appId);
    }

    /** Sets the settings urls of an app id. */
    public static void d(String appId, List<String> urls) {
        configUrls.put(appId, urls);
    }

    /** Sets the report urls of an app id. */
    public static void e(String appId, List<String> urls) {
        reportUrls.put(appId, urls);
    }
}
