// Stand-in for the analytics SDK's event debugger, which shows events as they are logged when a
// developer turns it on: here it writes them to the log.
package sdk.stats.core.applog.engine;

import com.bytedance.common.utility.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventDebugger {
    private static final EventDebugger INSTANCE = new EventDebugger();
    public volatile boolean enabled;

    public static EventDebugger getInstance() {
        return INSTANCE;
    }

    public void onMiscLog(String type, JSONArray logs) {
        Logger.d("EventDebugger", type + " " + logs);
    }

    public void onEvent(String category, String event, String label, long value, long extValue, long userId,
            long timestamp, JSONObject extJson) {
        Logger.d("EventDebugger", category + " " + event + " " + label + " " + value + " " + extValue + " " + extJson);
    }
}
