/*
 * Reports stored alliance events to the keep-alive endpoint in batches. Callers use getInstance
 * and scheduleReport. A first attempt posts message 1 on a WeakHandler bound to TaskScheduler's
 * looper, and handleMsg turns that message into a background reportEvents call. A retry schedules
 * reportEvents directly after a delay. reportEvents reads up to batchSize rows from EventDatabase,
 * uploads them, deletes the sent rows on a success reply and starts another round when a full
 * batch was read. batchSize and retryDelay are static caches that are loaded from online settings
 * on first use.
 */
package app.push.alliance;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bytedance.common.utility.collection.WeakHandler;

import app.net.NetUtils;
import app.alliance2.AllianceLog;
import app.alliance2.EventDatabase;
import app.core.AppServiceLocator;
import app.wakeup.api.SettingsProvider;
import alliance.service.AllianceSettings;
import app.push.util.PushUtils;
import sdk.support.core.util.TaskScheduler;
import app.task.process.ProcessEnumResolver;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReporter implements WeakHandler.IHandler {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object.
     */
    public static volatile EventReporter instance = null;

    public Context context;

    /**
     * Both start at -1, meaning not yet loaded. While a value is zero or less it is read from the
     * online setting the first time it is needed, and the stored value is reused after that.
     */
    public static int batchSize = -1;
    public static int retryDelay = -1;

    /**
     * Messages are handled on TaskScheduler's looper, and what 1 is the only code handleMsg acts
     * on.
     */
    public WeakHandler handler = new WeakHandler(TaskScheduler.getInstance().getLooper(), this);

    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    // Keeps the application context rather than whichever Context the first caller
                    // passed.
                    instance = new EventReporter(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * With isRetry false, a report is queued through the handler unless message 1 is already
     * pending, so a burst of calls collapses into one. With isRetry true, reportEvents runs as a
     * retry after retryDelay seconds, without the pending check.
     */
    public void scheduleReport(boolean isRetry, int retryDelay) {
        if (!isRetry) {
            if (!this.handler.hasMessages(1)) {
                TaskScheduler.getInstance().schedule(new Runnable() {
                    @Override
                    public void run() {
                        Message.obtain(EventReporter.this.handler, 1).arg1 = retryDelay;
                        // Inside the runnable, the static field is used rather than the parameter,
                        // and it is loaded from settings when not positive. For example, a setting
                        // of 30 delays message 1 by 30000 ms.
                        if (EventReporter.retryDelay <= 0) {
                            SettingsProvider settingsProvider = ((AppServiceLocator) AppServiceLocator.Holder.instance)
                                    .getSettingsProvider();
                            EventReporter.retryDelay = ((AllianceSettings) settingsProvider)
                                    .getOnlineSetting(EventReporter.this.context).getRetryDelay();
                        }

                        EventReporter.this.handler.sendEmptyMessageDelayed(1, TimeUnit.SECONDS.toMillis(EventReporter.retryDelay));
                    }
                }, 0);
            }
        } else {
            TaskScheduler.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    reportEvents(EventReporter.this, true);
                }
            }, TimeUnit.SECONDS.toMillis(retryDelay));
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg != null && msg.what == 1) {
            // arg1 is read as seconds and converted to milliseconds before a non-retry report is
            // scheduled.
            long delay = TimeUnit.SECONDS.toMillis(msg.arg1);
            TaskScheduler.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    reportEvents(EventReporter.this, false);
                }
            }, delay);
        }
    }

    /**
     * Runs one upload round. A failure on a first attempt schedules one retry, and a failed retry
     * round schedules nothing more. Errors thrown while building the payload or parsing the reply
     * are logged and reported, but they schedule nothing.
     */
    public static void reportEvents(EventReporter reporter, boolean isRetry) {
        if (batchSize <= 0) {
            SettingsProvider settingsProvider = ((AppServiceLocator) AppServiceLocator.Holder.instance).getSettingsProvider();
            batchSize = ((AllianceSettings) settingsProvider).getOnlineSetting(reporter.context).getBatchSize();
        }
        JSONArray events = null;
        try {
            // A query failure is logged and leaves events null, which ends the round below as if
            // the table were empty.
            events = EventDatabase.getInstance(reporter.context).queryEvents(batchSize);
        } catch (Throwable e) {
            AllianceLog.logException("BDAlliance", "getEventsWithId error", e);
        }
        if (events == null || events.length() <= 0) {
            return;
        }
        JSONArray payload = new JSONArray();
        ArrayList<Long> idList = new ArrayList<>();
        int dataSize = events.length();
        // A full batch is taken to mean more rows remain: with batchSize 50, 50 rows gives true
        // and 30 rows gives false.
        boolean hasMore = dataSize >= batchSize;
        // report分三个过程，组装json，没有被exception终止，则开始网络获取失败则重试、解析响应体、根据响应体删除数据库并是否需要重试
        try {
            // 组装json
            for (int i = 0; i < dataSize; i++) {
                JSONObject event = events.getJSONObject(i);
                if (event == null) {
                    continue;
                }
                long id = event.optLong("_id");
                String eventName = event.optString("event");
                JSONObject params = event.optJSONObject("params");
                // Rows without an event name or params are left out of both the payload and
                // idList, so a success reply never deletes them.
                if (TextUtils.isEmpty(eventName) || params == null) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", eventName);
                jsonObject.put("params", params);
                payload.put(jsonObject);
                idList.add(id);
            }
            String url = NetUtils.buildHostUrl("/cloudpush/promotion/keep_alive/");
            Map<String, String> params = PushUtils.getHttpCommonParams(reporter.context, 2);
            final String finalUrl = ProcessEnumResolver.buildUrl(url, params);
            AllianceLog.logInfo("BDAlliance", "report hasMore=" + hasMore + ", isRetry=" + isRetry
                    + ", report size = " + events.length() + ", ids="
                    + idList.toString());
            /* 2.发网络获取失败则重试 */
            Pair<String, Throwable> pair = PushUtils.gzipEncryptSend(finalUrl, payload.toString());
            String response = pair.first;
            Throwable error = pair.second;
            // A send error is reported, but the method does not return on it; the response check
            // below decides whether to retry.
            if (error != null) {
                NetUtils.sendKeepAliveNetReport(reporter.context, "failed", Log.getStackTraceString(error));
            }
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                /* 3.各种异常、未知情况重试 */
                String message = jsonObject.optString("message", "response.message is empty");
                if ("success".equals(message)) {
                    // Only the ids that were actually sent are deleted, with one delete call per
                    // row.
                    for (long id : idList) {
                        EventDatabase.getInstance(reporter.context).deleteEvent(id);
                    }
                    if (hasMore) {
                        reporter.scheduleReport(false, retryDelay);
                    }
                } else {
                    if (!isRetry) {
                        reporter.scheduleReport(true, retryDelay);
                    }
                }
            } else {
                if (!isRetry) {
                    reporter.scheduleReport(true, retryDelay);
                }
            }
        } catch (Throwable e) {
            // Reached on JSON building or parsing errors or any other throwing call; no retry is
            // scheduled from here.
            AllianceLog.logException("BDAlliance", "report error", e);
            NetUtils.sendKeepAliveNetReport(reporter.context, "failed", Log.getStackTraceString(e));
        }
    }
}
