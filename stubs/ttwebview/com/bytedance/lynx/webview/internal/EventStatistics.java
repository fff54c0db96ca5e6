// Stand-in for the web view SDK's event statistics: events are kept in memory with their last
// value, and each module's download status by module type.
package com.bytedance.lynx.webview.internal;

import java.util.concurrent.ConcurrentHashMap;

public class EventStatistics {
    /** Download status per module type. */
    public static final ConcurrentHashMap<String, String> g_4 = new ConcurrentHashMap<>();
    /** The last value reported for each event. */
    public static final ConcurrentHashMap<EventType, Object> events = new ConcurrentHashMap<>();

    /** The app's receiver of the SDK's common and crucial events. */
    public static volatile app.webview.loader.SettingsCallback e;
    /** The app's receiver of the SDK's performance statistics. */
    public static volatile app.webview.loader.StatsReporter f;

    public static void c(EventType type, Object value) {
        events.put(type, value == null ? "" : value);
    }
}
