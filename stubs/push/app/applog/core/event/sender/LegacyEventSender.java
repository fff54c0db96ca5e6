// Stand-in for the push SDK's LegacyEventSender: hands an event to the app log.
package app.applog.core.event.sender;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class LegacyEventSender {
    private LegacyEventSender() {
    }

    public static void send(Context context, String event, JSONObject params) {
        AppLog.C(event, params);
    }
}
