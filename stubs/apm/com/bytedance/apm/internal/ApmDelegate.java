// Stand-in for the APM SDK's ApmDelegate (obfuscated in the app: e_2.a is the instance, c(event)
// the sampling decision). The APM settings that sample events come from the APM server, which
// can't be had here: an event is sampled only once setSampled was called for it. h() would start
// it and g() run the work after a timed start (nothing to start here); i tells whether the start
// is timed. d(context, config) is its init (g_4 then tells it ran, b_3 holds the start options);
// the start sets h and keeps its config in c.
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
    public volatile boolean g_4;
    public volatile boolean h;
    public volatile apm.config.ApmConfig c;
    public volatile g.e.c.t0.d_2 b_3;
    public volatile g.e.c.c0.b initConfig;

    public void d(android.content.Context context, g.e.c.c0.b config) {
        initConfig = config;
        if (context != null) {
            g.e.c.t.application = context.getApplicationContext();
        }
        g_4 = true;
    }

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
