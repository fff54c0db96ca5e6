// Stand-in for the crash reporting SDK's event upload queue: events wait in it, by kind; the
// crash server can't be had here, so nothing is sent.
package com.bytedance.crash.upload;

import com.bytedance.crash.util.ListMap;

import app.crash.event.EventBody;

public final class EventUploadQueue {
    /** A kind of queued event. */
    public static final class b {
        public final String name;

        b(String name) {
            this.name = name;
        }
    }

    public static final ListMap<b, EventBody> d = new ListMap<>();
    /** The kind of ensure events. */
    public static final b g_4 = new b("ensure");

    private EventUploadQueue() {
    }

    public static void b(b kind, EventBody event) {
        d.add(kind, event);
    }
}
