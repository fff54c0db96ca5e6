// Stand-in for the APM SDK's ActivityAgent: the hooks traced around activity methods. The start
// of a method is remembered and its end writes the time it took to the Android log.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityAgent {
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    private ActivityAgent() {
    }

    public static void onTrace(String component, String method, boolean isStart) {
        String key = component + "#" + method;
        if (isStart) {
            starts.put(key, SystemClock.uptimeMillis());
            return;
        }
        Long start = starts.remove(key);
        if (start != null) {
            Log.v("ApmTrace", key + " " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }
}
