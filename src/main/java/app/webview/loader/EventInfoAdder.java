/*
 * Puts one key/value pair into the shared EventStatistics.b_3 object when run, and logs an error
 * instead of throwing if the put fails.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.EventStatistics;

import org.json.JSONException;

import app.support.utils.AppUtils;
import app.webview.startup.WebViewLog;

public final class EventInfoAdder implements Runnable {
    public final String key;
    public final String value;

    public EventInfoAdder(String k, String v) {
        key = k;
        value = v;
    }

    @Override
    public void run() {
        try {
            EventStatistics.b_3.put(key, value);
        } catch (JSONException e) {
            // The JSONException goes only to this log, so whoever ran the task never sees the
            // failure.
            WebViewLog.error(AppUtils.newBuilderWithString("addEventExtentionInfo error: ").append(e.toString()).toString());
        }
    }
}
