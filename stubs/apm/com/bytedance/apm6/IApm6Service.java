// Stand-in for the APM SDK's monitor service interface (version 6), as its default
// implementation in the app fills it.
package com.bytedance.apm6;

import android.content.Context;

import org.json.JSONObject;

import shared.lib.apm6.LegacyEvent;
import shared.lib.tracing.model.TraceEvent;

public interface IApm6Service {
    void monitorLegacyEvent(LegacyEvent event);

    void reportLegacyMonitorLog(Context context, long maxCacheDuration, long maxCacheSize, boolean ifClearMetricInfo);

    void monitorCommonLog(String logType, JSONObject data);

    void monitorDuration(String serviceName, JSONObject categoryJson, JSONObject metricJson);

    void monitorEvent(String eventType, int serviceStatus, JSONObject categoryJson, JSONObject metricJson, JSONObject extraValue, JSONObject duration);

    void monitorStatusAndDuration(String serviceName, int status, JSONObject category, JSONObject metric);

    void monitorStatusAndEvent(String serviceName, int status, JSONObject logExtra, JSONObject metric, JSONObject category);

    void monitorEvent(String service, JSONObject log, JSONObject metric, JSONObject category);

    void monitorStatusRate(String serviceName, int status, JSONObject category);

    void monitorEvent(String service, int status, JSONObject logExtra, JSONObject metric, JSONObject duration, JSONObject category, boolean user);

    void monitorTrace(TraceEvent event);
}
