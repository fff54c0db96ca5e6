// Stand-in for the analytics SDK's real-time sender: one event_v3 request posted at once to the
// report hosts; if none takes it, the event is stored for the next batch.
package sdk.stats.core.applog.engine;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class Factory {
    private final AppLog appLog;
    private final String request;
    private final WebViewLoader event;

    public Factory(AppLog appLog, String request, WebViewLoader event) {
        this.appLog = appLog;
        this.request = request;
        this.event = event;
    }

    public void send() {
        new Thread(() -> {
            try {
                byte[] body = request.getBytes("UTF-8");
                for (String host : AppLog.appConfig.reportHosts) {
                    try {
                        JSONObject answer = new JSONObject(StringBuilderUtils.post(StringBuilderUtils.buildUrl(host, false),
                                body, true, "application/json; charset=utf-8", false, false, false));
                        if ("success".equals(answer.optString("message"))) {
                            return;
                        }
                    } catch (Exception ignored) {
                        // next host
                    }
                }
            } catch (Exception ignored) {
                // stored below
            }
            TeamListState.getInstance(appLog.context).insertEvent(event);
        }, "applog-realtime").start();
    }
}
