/*
 * Implements IApm6Service by passing each monitoring call on to static methods of MonitorManager,
 * mostly one to one. Legacy events are instead converted to LegacyLog and submitted through
 * ResultCallback. Several overloads reshape their arguments first: status defaults to 0, parts not
 * supplied become null, or the pieces are packed into EventData. Trace events are wrapped in
 * AttendeeListBinding, and batch traces have their nested array unpacked first.
 */
package com.bytedance.apm6;

import android.content.Context;

import shared.lib.apm6.LegacyEvent;
import shared.lib.apm6.monitor.MonitorManager;
import shared.lib.apm6.monitor.sink.LogSink;
import shared.lib.apm6.monitor.data.AttendeeListBinding;
import shared.lib.apm6.monitor.data.EventData;
import shared.lib.apm6.monitor.data.LegacyLog;
import shared.lib.apm6.dispatch.ResultCallback;
import shared.lib.tracing.model.TraceEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultApm6ServiceImpl implements IApm6Service {

    @Override
    public void monitorLegacyEvent(LegacyEvent event) {
        // Only the event's name and data are carried into the LegacyLog.
        LegacyLog legacyLog = new LegacyLog(event.name, event.data);
        // touches MonitorManager so its static state is initialized before dispatching
        LogSink sink = MonitorManager.logSink;
        ResultCallback.submit(legacyLog);
    }

    @Override
    public void reportLegacyMonitorLog(Context context, long maxCacheDuration, long maxCacheSize, boolean ifClearMetricInfo) {

    }

    @Override
    public void monitorCommonLog(String logType, JSONObject data) {
        MonitorManager.commonLog(logType, data);
    }

    @Override
    public void monitorDuration(String serviceName, JSONObject categoryJson, JSONObject metricJson) {
        MonitorManager.duration(serviceName, categoryJson, metricJson);
    }

    @Override
    public void monitorEvent(String eventType, int serviceStatus, JSONObject categoryJson, JSONObject metricJson, JSONObject extraValue, JSONObject duration) {
        MonitorManager.event(eventType, serviceStatus, categoryJson, metricJson, extraValue, duration);
    }

    @Override
    public void monitorStatusAndDuration(String serviceName, int status, JSONObject category, JSONObject metric) {
        MonitorManager.statusAndDuration(serviceName, status, category, metric);
    }

    @Override
    public void monitorStatusAndEvent(String serviceName, int status, JSONObject logExtra,
                                      JSONObject metric, JSONObject category) {
        MonitorManager.statusAndEvent(serviceName, status, logExtra, metric, category);
    }

    @Override
    public void monitorEvent(String service, JSONObject log, JSONObject metric, JSONObject category) {
        // This overload has no status argument, so 0 is sent as the status.
        MonitorManager.statusAndEvent(service, 0, log, metric, category);
    }

    @Override
    public void monitorStatusRate(String serviceName, int status, JSONObject category) {
        // Only the category is forwarded; log extra and metric go as null.
        MonitorManager.statusAndEvent(serviceName, status, null, null, category);
    }

    @Override
    public void monitorEvent(String service, int status, JSONObject logExtra, JSONObject metric, JSONObject duration, JSONObject category, boolean user) {
        // The fields are packed into EventData in the order service, status, logExtra, metric,
        // duration, category, which differs from this method's parameter order.
        MonitorManager.reportEvent(new EventData(service, status, logExtra, metric, duration, category));
    }

    @Override
    public void monitorTrace(TraceEvent event) {
        // Calling equals on the literal means a null type falls into the else branch instead of
        // throwing.
        if("batch_tracing".equals(event.type)) {
            JSONArray logArray = null;
            if(event.data != null) {
                // optJSONArray gives null when the key is missing or is not an array, so the
                // binding may receive null just as it does when data is null.
                logArray = event.data.optJSONArray("wrapper_array_data");
            }
            MonitorManager.trace(new AttendeeListBinding(logArray));
        } else {
            // Non-batch events wrap their whole data object, which may be null.
            MonitorManager.trace(new AttendeeListBinding(event.data));
        }
    }
}
