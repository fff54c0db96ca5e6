// Stand-in for the crash reporting SDK's JSON helpers.
package app.crash.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts key = value into the object held under name, creating it when missing. */
    public static void putInObject(JSONObject json, String name, String key, String value) {
        try {
            JSONObject inner = json.optJSONObject(name);
            if (inner == null) {
                inner = new JSONObject();
                json.put(name, inner);
            }
            inner.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Copies every key of source into target. */
    public static void merge(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
