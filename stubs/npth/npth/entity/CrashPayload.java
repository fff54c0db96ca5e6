// Stand-in for the crash reporting SDK's crash body: the report's JSON, its "header" and "custom"
// parts.
package npth.entity;

import com.bytedance.crash.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class CrashPayload {
    public final JSONObject json = new JSONObject();

    public void setHeaderJson(JSONObject header) {
        try {
            json.put("header", header);
        } catch (JSONException ignored) {
        }
    }

    public Header getHeader() {
        JSONObject header = json.optJSONObject("header");
        if (header == null) {
            header = new JSONObject();
            setHeaderJson(header);
        }
        return new Header(header);
    }

    public JSONObject getCustomJson() {
        JSONObject custom = json.optJSONObject("custom");
        if (custom == null) {
            custom = new JSONObject();
            try {
                json.put("custom", custom);
            } catch (JSONException ignored) {
            }
        }
        return custom;
    }

    /** Copies every key of source into target, merging objects held under the same key. */
    public static void mergeJson(JSONObject target, JSONObject source) throws JSONException {
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = source.opt(key);
            JSONObject inner = target.optJSONObject(key);
            if (inner != null && value instanceof JSONObject) {
                mergeJson(inner, (JSONObject) value);
            } else {
                target.put(key, value);
            }
        }
    }

    /** Puts key = value into the object held under name, creating it when missing. */
    public static void putNested(JSONObject json, String name, String key, String value) {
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
}
