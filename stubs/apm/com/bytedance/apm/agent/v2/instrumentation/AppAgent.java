// Stand-in for the APM SDK's AppAgent: the hooks traced around Application methods. The start of
// a method is remembered and its end writes the time it took to the Android log.
package com.bytedance.apm.agent.v2.instrumentation;

public final class AppAgent {
    private AppAgent() {
    }

    public static void onTrace(String method, boolean isStart) {
        ActivityAgent.onTrace("Application", method, isStart);
    }
}
