/*
 * Builds alliance analytics events and sends them down two routes. sendEvent adds common
 * parameters and always hands the event to eventListener. Events sent with reportOverChannel also
 * go to sendEventOverHttp, which checks the config store switch and then, as a TaskScheduler task,
 * filters by allowed name, drops repeated keep-alive successes per session, stores the event in
 * EventDatabase and arranges a flush through the WeakHandler. handleMsg turns flush messages into
 * EventReporter.scheduleReport calls. The sendKeepAlive* and sendAlliance* helpers fill fixed JSON
 * layouts, using unknown_* placeholders for missing values.
 */
package alliance.service;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.applog.core.event.sender.LegacyEventSender;
import app.base.support.lifecycle.foreground.ForegroundChecker;
import sdk.support.core.util.TaskScheduler;
import lib.base.common.util.process.ProcessUtils;
import app.alliance2.AllianceLog;
import app.alliance2.EventDatabase;
import app.core.AppServiceLocator;
import app.sdk.alliance.model.PartnerInfo;
import app.push.model.PushMessage;
import app.push.alliance.EventReporter;
import app.wakeup.api.AlarmScheduler;
import app.deeplink.util.DeviceUtils;
import app.alliance.host.AllianceHostConfig;
import app.sdk.host.event.listener.EventListener;

public class EventSenderService implements AlarmScheduler, WeakHandler.IHandler {

    /**
     * Allowed event names, null until the first isEventAllowed call loads them. The field is
     * volatile so the double-checked load publishes the set to other threads. Once loaded it is
     * never refreshed.
     */
    public volatile Set<String> allowedEvents = null;
    /**
     * Delay for the forced flush, in milliseconds; -1 means it has not been read yet. It is loaded
     * from the online setting T() in seconds, and a result of 0 or less stays non-positive, so it
     * is read again on the next event.
     */
    public long keepAliveIntervalMillis = -1;

    /**
     * First route for every event: inside the main process, a configured host event listener takes
     * the event instead of LegacyEventSender. Otherwise, or in any other process,
     * LegacyEventSender sends it.
     */
    public final EventListener eventListener = new EventListener() {

        @Override
        public void onEventV3(String event, JSONObject jsonObject) {

            if (ProcessUtils.isMainProcess(context)) {
                if (AllianceHostConfig.getInstance().getConfig().eventConfig != null) {
                    AllianceHostConfig.getInstance().getConfig().eventConfig.listener.onEventV3(event, jsonObject);
                    return;
                }
            }

            LegacyEventSender.send(context, event, jsonObject);
        }
    };

    /**
     * Session ids already stored with a keep_alive_try_success event; a second success for the
     * same session is dropped before it reaches the database.
     */
    public Set<String> sessionIds = new HashSet<>();

    /**
     * Returns false for a null context. Otherwise it loads the allowed set from AllianceSettings
     * once under the service's lock, checking for null again inside so two racing threads load it
     * only once, and then tests membership.
     */
    public static boolean isEventAllowed(EventSenderService service, Context context, String event) {
        if (context == null) {
            return false;
        }
        if (service.allowedEvents == null) {
            synchronized (service) {
                if (service.allowedEvents == null) {
                    service.allowedEvents = ((AllianceSettings) ((AppServiceLocator) AppServiceLocator.holder.instance).getSettingsProvider()).getEventNames(context);
                }
            }
        }
        return service.allowedEvents.contains(event);
    }


    public Context context;
    public Context appContext;
    /**
     * Flush messages are handled on the TaskScheduler looper; the WeakHandler routes them to
     * handleMsg.
     */
    public WeakHandler handler = new WeakHandler(TaskScheduler.getInstance().getLooper(), this);

    public EventSenderService(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    /**
     * Fills ab_version, os_detail_type and client_time only when they are missing, so caller
     * values win. It writes into the given object rather than a copy. If any put throws, the keys
     * added so far stay and the object is still returned.
     */
    public final JSONObject addCommonParams(JSONObject params) {

        if (params == null) {
            params = new JSONObject();
        }

        try {
            if (!params.has("ab_version")) {
                params.put("ab_version",
                        ((AllianceSettings) ((AppServiceLocator) AppServiceLocator.holder.instance)
                                .getSettingsProvider())
                                .getLocalSetting(appContext)
                                .getAbVersion());
            }

            if (!params.has("os_detail_type")) {

                boolean isHarmonyOs = DeviceUtils.isHarmonyOs();
                params.put("os_detail_type", isHarmonyOs ? "harmony" : "android");
            }

            if (!params.has("client_time")) {
                // Wall-clock milliseconds since the epoch at the moment the event is built, not
                // when it is sent.
                params.put("client_time", System.currentTimeMillis());
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return params;
    }

    /*
     * 先通过applog上报，再通过http上报
     */
    public void sendEvent(boolean reportOverChannel, final String event, JSONObject params) {
        // Every event goes through the listener route; only events with reportOverChannel set to
        // true also reach the HTTP path. The sendAlliance* helpers pass false and the keep-alive
        // helpers pass true.
        params = addCommonParams(params);

        AllianceLog.logInfo(TAG, "onEventV3 by applog: eventName is "+ event +" params is " + params.toString());

        if (eventListener != null) {
            eventListener.onEventV3(event, params);
        }

        if (!reportOverChannel) {
            return;
        }

        //appContext为空时从context获取applicationContext
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }

        // handleMsg drops flush messages while appContext is null, so restoring it before queueing
        // keeps the flush from being lost.
        sendEventOverHttp(event, params);
    }

    protected static final String TAG = "EventSenderService";

    /**
     * Nothing is stored unless the config store's switch is on. The rest runs as a task on
     * TaskScheduler, so the caller never waits for filtering, storage or flushing.
     */
    public final void sendEventOverHttp(final String eventName, final JSONObject params) {
        if (!((AllianceConfigStore) ((AppServiceLocator) AppServiceLocator.holder.instance).getConfigStore()).isSettingEnabled()) {
            return;
        }

        TaskScheduler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The copy is taken when the task runs, not when it was posted. Any exception
                    // from here on, including one from the database, ends the task silently
                    // without storing the event.
                    JSONObject jsonObject = new JSONObject(params.toString());

                    if (!isEventAllowed(EventSenderService.this, EventSenderService.this.context, eventName)) {
                        return;
                    }

                    AllianceLog.logInfo(TAG, "onEventV3 by http: eventName is " + eventName + " params is "+ params.toString());

                    String session_id = jsonObject.optString("session_id");
                    // Deduplication applies only to keep_alive_try_success: a session id already
                    // in sessionIds means this success was stored earlier.
                    if (EVENT_KEEP_ALIVE_SUCCESS.equals(eventName) && sessionIds.contains(session_id)) {
                        return;
                    }

                    EventDatabase.getInstance(context).insertEvent(eventName, jsonObject);
                    // With flushImmediately set in the host config, the stored event triggers an
                    // immediate flush message, and the delayed-flush steps below are skipped.
                    if (AllianceHostConfig.getInstance().getConfig().eventConfig != null
                            && AllianceHostConfig.getInstance().getConfig().eventConfig
                            .flushImmediately) {
                        handler.sendEmptyMessage(MSG_FLUSH_EVENT);
                        return;
                    }

                    if (keepAliveIntervalMillis <= 0) {
                        keepAliveIntervalMillis = TimeUnit.SECONDS.toMillis(((AllianceSettings) ((AppServiceLocator) AppServiceLocator.holder.instance).getSettingsProvider()).getOnlineSetting(context).T());
                    }

                    // Only one forced flush is pending at a time, so a burst of events shares it.
                    // Example: with a 60-second interval, events stored at 0 s and at 10 s are
                    // both flushed by the single message due at 60 s.
                    if (!handler.hasMessages(MSG_FORCE_FLUSH_EVENT)) {
                        handler.sendEmptyMessageDelayed(MSG_FORCE_FLUSH_EVENT, keepAliveIntervalMillis);
                    }

                    if (EVENT_KEEP_ALIVE_SUCCESS.equals(eventName)) {
                        // The session is recorded only after the event is stored and a flush is
                        // arranged, so a failure above leaves it free to report again.
                        sessionIds.add(session_id);
                    }
                } catch (Throwable e) {
                    return;
                }
            }
        }, 0);
    }

    public static final int MSG_FORCE_FLUSH_EVENT = 1;
    public static final int MSG_FLUSH_EVENT = 2;

    @Override
    public void handleMsg(Message msg) {
        if (msg == null || appContext == null) {
            return;
        }

        if (msg.what == MSG_FORCE_FLUSH_EVENT) {
            EventReporter.getInstance(appContext).scheduleReport(false, 0);
            return;
        }

        if (msg.what == MSG_FLUSH_EVENT) {
            EventReporter.getInstance(appContext).scheduleReport(true, 0);
            return;
        }
    }

    /*
    "package_name"       : 目标应用包名
    "alliance_sdk_package_name"      : alliance 包名
    "partner_name"       : 目标应用名
    "strategy"           : 唤端策略
    "method"             : 唤端方法名
    "component_name"     : 组件名
    "alliance_sdk_version_name"      : alliance sdk版本
    "alliance_sdk_version_code"      : alliance sdk版本号
    "is_installed_sdk"   : 1是 0 否
    "error_msg"          : 报错信息（如果有）
    "timestamp"          : 时间戳
    "session_id"         : 保活尝试的session
    "extra_string"       : 额外数据
    */
    public static final String EVENT_KEEP_ALIVE_TRY = "keep_alive_try";
    public static final String EVENT_KEEP_ALIVE_SUCCESS = "keep_alive_try_success";
    public static final String EVENT_KEEP_ALIVE_FAILED = "keep_alive_try_failed";

    /*
    "result"             : success 或 failed
    "error_msg"          : 失败信息
    */
    public static final String EVENT_ALLIANCE_SEND_MESSAGE = "alliance_send_message";
    public static final String EVENT_ALLIANCE_REQUEST_RESULT = "alliance_request_result";

    /**
     * Records a cross-app message by its id, message type, notify type, target aid and boot time.
     * Because reportOverChannel is false, it goes only through the listener route.
     */
    public void sendAllianceMessage(String msgId, int what, int type, int aid, long send_time) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", msgId);
            json.put("msg_type", what);
            json.put("notify_type", type);
            json.put("target_aid", aid);
            json.put("boot_time", send_time);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        sendEvent(false, EVENT_ALLIANCE_SEND_MESSAGE, json);
    }

    /**
     * The result becomes the string success or failed. Like sendAllianceMessage, this event never
     * reaches the HTTP path.
     */
    public void sendAllianceRequestResult(boolean success, String errorMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", success ? "success" : "failed");
            json.put("error_msg", errorMsg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        sendEvent(false, EVENT_ALLIANCE_REQUEST_RESULT, json);
    }


    /**
     * Turns a wake-up outcome into a keep-alive event. config supplies the package and partner
     * names, label the component, payload the session id, type the strategy, target the method,
     * channel the error text, and showNotification sets is_installed_sdk. Missing names and ids
     * become unknown_* placeholders.
     */
    public void sendKeepAliveResult(PushMessage message) {

        PartnerInfo partnerInfo = message.config;
        String componentName = message.label;
        String sessionId = message.payload;
        String partnerName = "";
        String packageName = "";

        if (partnerInfo != null) {
            packageName = partnerInfo.packageName;
            partnerName = partnerInfo.appName;
        }

        if (TextUtils.isEmpty(packageName)) {
            packageName = "unknown_package_name";
        }

        if (TextUtils.isEmpty(partnerName)) {
            partnerName = "unknown_partner_name";
        }

        if (TextUtils.isEmpty(componentName)) {
            componentName = "unknown_component_name";
        }

        if (TextUtils.isEmpty(sessionId)) {
            sessionId = "unknown_session_id";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("package_name", packageName);
            json.put("partner_name", partnerName);
            json.put("strategy", message.type);
            json.put("method", message.target);
            json.put("component_name", componentName);
            json.put("error_msg", message.channel);
            json.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
            json.put("alliance_sdk_version_name", "3.7.4");
            json.put("alliance_sdk_version_code", String.valueOf(30704));
            json.put("is_installed_sdk", message.showNotification ? "1" : "0");
            json.put("timestamp", String.valueOf(System.currentTimeMillis()));

            json.put("session_id", sessionId);
            if (message.extras == null) {
                message.extras = new JSONObject();
            }
            // Writes is_foreground into the message's own extras object, creating it if absent, so
            // the caller's message changes too; the extras are then nested under extra_string.
            message.extras.put("is_foreground", ForegroundChecker.getInstance().isForeground() ? "1" : "0");
            json.put("extra_string", message.extras);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // isLocal picks the event: true gives keep_alive_try_success and false gives
        // keep_alive_try_failed, and both go to the HTTP path.
        if (message.isLocal)
            sendEvent(true, EVENT_KEEP_ALIVE_SUCCESS, json);
        else
            sendEvent(true, EVENT_KEEP_ALIVE_FAILED, json);
    }

    /**
     * Reports the start of a wake-up attempt. Unlike the result events it carries no
     * component_name or error_msg, and extra_string is added only when it is given.
     */
    public void sendKeepAliveTry(PartnerInfo partnerInfo, int type, String method, String sessionId, boolean showNotification, JSONObject extraString) {
        String partnerName = "";
        String packageName = "";
        if (partnerInfo != null) {
            packageName = partnerInfo.packageName;
            partnerName = partnerInfo.appName;
        }

        if (TextUtils.isEmpty(packageName)) {
            packageName = "unknown_package_name";
        }

        if (TextUtils.isEmpty(partnerName)) {
            partnerName = "unknown_partner_name";
        }

        if (TextUtils.isEmpty(sessionId)) {
            sessionId = "unknown_session_id";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("package_name", packageName);
            json.put("partner_name", partnerName);
            json.put("strategy", type);
            json.put("method", method);
            json.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
            json.put("alliance_sdk_version_name", "3.7.4");
            json.put("alliance_sdk_version_code", String.valueOf(30704));
            json.put("is_installed_sdk", showNotification ? "1" : "0");
            json.put("timestamp", String.valueOf(System.currentTimeMillis()));
            json.put("session_id", sessionId);
            if (extraString != null) {
                json.put("extra_string", extraString);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        sendEvent(true, EVENT_KEEP_ALIVE_TRY, json);
    }

    /**
     * Uses the same fields as sendKeepAliveResult but takes them from explicit arguments, always
     * reports keep_alive_try_failed, and leaves out extra_string when it is null.
     */
    public void sendKeepAliveFailed(PartnerInfo partnerInfo, int type, String method, String componentName, String errorStr, String sessionId, boolean showNotification, JSONObject extraString) {
        String partnerName = "";
        String packageName = "";
        if (partnerInfo != null) {
            packageName = partnerInfo.packageName;
            partnerName = partnerInfo.appName;
        }

        if (TextUtils.isEmpty(packageName)) {
            packageName = "unknown_package_name";
        }

        if (TextUtils.isEmpty(partnerName)) {
            partnerName = "unknown_partner_name";
        }

        if (TextUtils.isEmpty(componentName)) {
            componentName = "unknown_component_name";
        }

        if (TextUtils.isEmpty(sessionId)) {
            sessionId = "unknown_session_id";
        }

        JSONObject json = new JSONObject();
        try {
            json.put("package_name", packageName);
            json.put("partner_name", partnerName);
            json.put("strategy", type);
            json.put("method", method);
            json.put("component_name", componentName);
            json.put("error_msg", errorStr);
            json.put("alliance_sdk_package_name", "com.bytedance.push.alliance");
            json.put("alliance_sdk_version_name", "3.7.4");
            json.put("alliance_sdk_version_code", String.valueOf(30704));
            json.put("is_installed_sdk", showNotification ? "1" : "0");
            json.put("timestamp", String.valueOf(System.currentTimeMillis()));
            json.put("session_id", sessionId);
            if (extraString != null) {
                json.put("extra_string", extraString);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        sendEvent(true, EVENT_KEEP_ALIVE_FAILED, json);
    }
}
