// Stand-in for the crash reporting SDK's app detail: the process's memory in use.
package app.crash.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static JSONObject buildAppDetail() {
        JSONObject detail = new JSONObject();
        Runtime runtime = Runtime.getRuntime();
        try {
            detail.put("java_heap_used", runtime.totalMemory() - runtime.freeMemory());
            detail.put("java_heap_max", runtime.maxMemory());
        } catch (JSONException ignored) {
        }
        return detail;
    }
}
