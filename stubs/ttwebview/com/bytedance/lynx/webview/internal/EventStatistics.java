// Stand-in for the web view SDK's event statistics: events are kept in memory with their last
// value, and each module's download status by module type; the extra fields sent with each.
package com.bytedance.lynx.webview.internal;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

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

    /** Extra fields sent with every event. */
    public static final JSONObject b_3 = new JSONObject();

    public static void c(EventType type, Object value) {
        events.put(type, value == null ? "" : value);
    }

    /** An event with the engine version it is about. */
    public static void e(EventType type, String soVersion, boolean value) {
        events.put(type, soVersion + ":" + value);
    }

    /** Adds the extra fields to a statistics category. */
    public static void a(Map<String, Object> category) {
        Iterator<String> keys = b_3.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            category.put(key, b_3.opt(key));
        }
    }
}
