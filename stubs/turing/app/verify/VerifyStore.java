// Stand-in for the verification (turing) SDK's event store: events are kept as records until
// they are taken; there is no verification server, so a send reaches only the panel's page.
package app.verify;

import android.util.Log;

import app.verify.dialog.DialogHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyStore {
    private static final String TAG = "TuringVerify";
    public static final Map<String, String> params = new HashMap<>();
    public static final Map<String, String> extras = new HashMap<>();
    public static final JSONArray records = new JSONArray();
    public static final ReentrantLock lock = new ReentrantLock();
    public static final List<Object> touches = new ArrayList<>();

    private VerifyStore() {
    }

    public static void report(String event, JSONObject eventParams) throws JSONException {
        JSONObject record = new JSONObject();
        record.put("event", event);
        record.put("params", eventParams);
        synchronized (records) {
            records.put(record);
        }
        Log.i(TAG, "report " + record);
    }

    /** Takes every record out of the given list; null when it holds none. */
    public static JSONArray takeRecords(JSONArray from) {
        synchronized (from) {
            if (from.length() == 0) {
                return null;
            }
            JSONArray taken = new JSONArray();
            while (from.length() > 0) {
                taken.put(from.remove(0));
            }
            return taken;
        }
    }

    public static String encode(JSONArray records) {
        return records == null ? null : records.toString();
    }

    /** Hands a message to the shown panel's page (toJs) or to the server; false when none takes it. */
    public static boolean send(String content, boolean toJs) {
        if (content == null) {
            return false;
        }
        ReactionPanel2 panel = DialogHolder.instance.getPanel();
        if (toJs && panel != null) {
            panel.callJs(content);
            return true;
        }
        Log.i(TAG, "no verification server: not sent " + content);
        return false;
    }

    public static void upload(JSONArray events) {
        Log.i(TAG, "no verification server: not uploaded " + events);
    }

    public static void log(boolean error, String message) {
        if (error) {
            Log.e(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }
}
