// Stand-in for the analytics SDK's event filter: the event_v3 names the log config blocks
// ("event_block_list"), kept in the log's preferences between starts.
package sdk.stats.core.applog.engine.filter;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import sdk.stats.core.device.util.PrefsHelper;

public class EventFilter {
    private static final String KEY = "event_block_list";
    private final Set<String> blocked = new HashSet<>();

    private EventFilter(JSONArray names) {
        for (int i = 0; names != null && i < names.length(); i++) {
            blocked.add(names.optString(i));
        }
    }

    public static EventFilter load(Context context) {
        String stored = context.getSharedPreferences(PrefsHelper.PREFS_NAME, 0).getString(KEY, null);
        try {
            return new EventFilter(stored == null ? null : new JSONArray(stored));
        } catch (Exception e) {
            return new EventFilter(null);
        }
    }

    public static EventFilter fromConfig(Context context, JSONObject config) {
        JSONArray names = config == null ? null : config.optJSONArray(KEY);
        context.getSharedPreferences(PrefsHelper.PREFS_NAME, 0).edit()
                .putString(KEY, names == null ? null : names.toString()).apply();
        return new EventFilter(names);
    }

    public boolean accept(String event, JSONObject params) {
        return !blocked.contains(event);
    }
}
