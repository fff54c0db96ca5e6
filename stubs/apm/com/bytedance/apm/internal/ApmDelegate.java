// Stand-in for the APM SDK's ApmDelegate (obfuscated in the app: e_2.a is the instance, c(event)
// the sampling decision). The APM settings that sample events come from the APM server, which
// can't be had here: an event is sampled only once setSampled was called for it. h() would start
// it and g() run the work after a timed start (nothing to start here); i tells whether the start
// is timed.
package com.bytedance.apm.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApmDelegate {
    public static final class e_2 {
        public static final ApmDelegate a = new ApmDelegate();

        private e_2() {
        }
    }

    private final Map<String, Boolean> sampled = new ConcurrentHashMap<>();
    public volatile boolean i;

    public void h() {
    }

    public void g() {
    }

    public boolean c(String event) {
        Boolean value = sampled.get(event);
        return value != null && value;
    }

    public void setSampled(String event, boolean value) {
        sampled.put(event, value);
    }
}
