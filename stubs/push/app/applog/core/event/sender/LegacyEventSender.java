// Stand-in for the push SDK's LegacyEventSender: hands an event to the app log, and keeps each one
// it sent (log type and params), as the push SDK's own event record.
package app.applog.core.event.sender;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LegacyEventSender {
    private static final List<JSONObject> sent = new CopyOnWriteArrayList<>();

    private LegacyEventSender() {
    }

    public static void send(Context context, String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("log_type", event);
            record.put("params", params);
        } catch (JSONException ignored) {
        }
        sent.add(record);
        AppLog.recordMiscLog(event, params);
    }

    public static List<JSONObject> getSent() {
        return sent;
    }
}
