// Stand-in for the analytics SDK's log service: whether it is ready, and the events cached before
// the log existed (AttendeeListBinding) handed on to the log once it does.
package com.ss.android.common.applog;

import java.util.ArrayList;
import java.util.List;

import sdk.stats.core.applog.engine.AttendeeListBinding;

public final class ApplogServiceImpl {
    public static volatile boolean isServicePrepared;

    private ApplogServiceImpl() {
    }

    public static void handleCachedData() {
        if (AppLog.instance == null) {
            return;
        }
        AttendeeListBinding cache = AttendeeListBinding.getInstance();
        List<AttendeeListBinding.PendingEvent> events;
        synchronized (cache.pendingEvents) {
            events = new ArrayList<>(cache.pendingEvents);
            cache.pendingEvents.clear();
        }
        for (AttendeeListBinding.PendingEvent event : events) {
            AppLog.onEvent(event.category, event.event, event.label, event.value, event.extValue, event.realTime,
                    event.extJson);
        }
    }
}
