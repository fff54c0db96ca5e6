// Stand-in for the monitoring SDK's SDKMonitor: the monitoring service can't be had here, so each
// event is written to the Android log.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    final String appId;

    SDKMonitor(String appId) {
        this.appId = appId;
    }

    /** Monitors an event with its category, metric and extra values. */
    public void n(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d("SDKMonitor", appId + " " + event + " category=" + category + " metric=" + metric
                + " extra=" + extra);
    }

    /** Monitors a service's log entry with its extra values and duration. */
    public void m(String serviceName, JSONObject extra, long duration) {
        Log.d("SDKMonitor", appId + " " + serviceName + " extra=" + extra + " duration=" + duration);
    }

    /** Monitors a service's status with its metric and extra values. */
    public void r(String service, int status, JSONObject metric, JSONObject extra) {
        Log.d("SDKMonitor", appId + " " + service + " status=" + status + " metric=" + metric
                + " extra=" + extra);
    }
}
