/*
 * Pulls pass-through configuration from the alliance pull endpoint, no sooner than the server
 * allows. run does nothing once PassThroughState.started is set. Otherwise it sets that flag,
 * checks the online enable switch and compares the clock with the next allowed time, which
 * getExpectCurRequestTime reads back from a sticky broadcast. The request carries the common
 * params, the client time and the security seed. Result events go through EventSenderService, each
 * data entry with notify_type 1 is passed to applyConfig, and the next allowed time is written
 * back as a new sticky broadcast.
 */
package app.push.passthrough;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import app.alliance.host.AllianceHostConfig;
import app.alliance.host.params.CommonParamsProvider;
import app.alliance.network.NetworkSetupHelper;
import app.net.NetUtils;
import app.alliance2.AllianceLog;
import app.core.AppServiceLocator;
import app.alliance.event.PassThroughState;
import app.wakeup.api.SettingsProvider;
import alliance.service.AllianceSettings;
import app.push.service.impl.ConfigStore;
import alliance.service.EventSenderService;
import app.task.process.ProcessEnumResolver;

import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassThroughTask implements Runnable {

    /**
     * The component argument is not kept; all state comes from AppServiceLocator and
     * AllianceHostConfig.
     */
    public PassThroughTask(PassThroughComponent component) {
    }

    @Override
    public void run() {
        PassThroughState passThroughState = (PassThroughState) ((AppServiceLocator) AppServiceLocator.Holder.instance)
                .getPluginCache();

        // The flag is set before any check, so a run that stops early on settings, frequency or a
        // failed request still makes later runs on the same state object return here.
        if (passThroughState.started) {
            return;
        }
        passThroughState.started = true;

        Context context = AllianceHostConfig.getInstance().getHostInfo().context.context;

        SettingsProvider settingsProvider = ((AppServiceLocator) AppServiceLocator.Holder.instance).getSettingsProvider();
        if (!((AllianceSettings) settingsProvider).getOnlineSetting(context).isPassThroughEnabled()) {
            AllianceLog.logInfo("PassThroughService", "startOnPushProcess failed because online setting of enablePassThough is false");
            return;
        }

        // check frequency
        long currentTimeMillis = System.currentTimeMillis();
        // A negative value means the stored time could not be read. A value of 0 means no
        // broadcast exists, and the frequency check below then lets the request go ahead at once.
        long expectCurRequestTime = getExpectCurRequestTime(passThroughState, context);
        if (expectCurRequestTime < 0) {
            AllianceLog.logError("PassThroughService", "startOnPushProcess failed because getExpectCurRequestTime failed");
            return;
        }

        // For example, a stored time 1000 s ahead of now returns here, while an equal or earlier
        // time passes.
        if (currentTimeMillis < expectCurRequestTime) {
            AllianceLog.logInfo("PassThroughService", "startOnPushProcess failed because frequency, " +
                    "currentTimeMillis is " + currentTimeMillis + " expectCurRequestTime is " + expectCurRequestTime);
            return;
        }

        AllianceLog.logInfo("PassThroughService", "startOnPushProcess, " +
                "currentTimeMillis is " + currentTimeMillis + " expectCurRequestTime is " + expectCurRequestTime);

        String url =
                NetUtils.buildHostUrl(
                        "/cloudpush/alliance/pull/");

        CommonParamsProvider commonParamsProvider = (CommonParamsProvider) AllianceHostConfig.getInstance().getParamsProvider();
        Map<String, String> params = commonParamsProvider.getParams();
        // client_time is the same millisecond value that later serves as the base of the next
        // allowed time.
        params.put("client_time", currentTimeMillis + "");
        params.put("security_seed", passThroughState.getSecuritySeed());
        String finalUrl = ProcessEnumResolver.buildUrl(url, params);
        try {
            /* 配置请求事件 */
            EventSenderService eventSender = (EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.instance)
                    .getConservativeStrategy();
            // A request event with an empty JSON object is sent before the network call.
            eventSender.sendEvent(false, "alliance_request_config", new JSONObject());

            // Throws NullPointerException when the config store has no wakeupStrategy, and the
            // catch below reports that as a failed request.
            Objects.requireNonNull(((ConfigStore) ((AppServiceLocator) AppServiceLocator.Holder.instance)
                    .getConfigStore()).wakeupStrategy);
            NetworkSetupHelper.RequestOptions options = new NetworkSetupHelper.RequestOptions();
            ProcessEnumResolver.prepare(null);
            ProcessEnumResolver.prepare(null);

            // This request blocks whatever thread runs this task.
            String response = NetworkSetupHelper.INSTANCE.request(finalUrl, null, options);

            AllianceLog.logInfo("PassThroughService", "doPassThroughDateRequest response=" + response);
            if (TextUtils.isEmpty(response)) {
                /* 配置拉取结果事件 */
                ((EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.instance).getConservativeStrategy())
                        .sendAllianceRequestResult(false, "response is null!");
                AllianceLog.logError("PassThroughService", "doPassThroughDateRequest filed because response is empty");
                return;
            }

            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code", -1);
            String result = jsonObject.optString("result");

            // A missing code defaults to -1, so success needs an explicit code 0 and a result of
            // exactly "success".
            if (code != 0 || !TextUtils.equals(result, "success")) {
                /* 配置拉取结果事件 */
                ((EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.instance).getConservativeStrategy())
                        .sendAllianceRequestResult(false,
                        "code or result error, code is " + code + " result is " + result);
                AllianceLog.logError("PassThroughService", "doPassThroughDateRequest filed because "
                        + "code or reason error, response is : " + response);
                return;
            }

            /* 配置拉取结果事件，拉取成功 */
            ((EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.instance).getConservativeStrategy())
                    .sendAllianceRequestResult(true,"success");

            // A missing interval yields 0, which makes the next allowed time equal to client_time
            // and so adds no wait.
            int interval = jsonObject.optInt("interval");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The cast throws ClassCastException on a non-object entry, which ends the
                    // loop and lands in the catch after success has already been reported.
                    JSONObject cell = (JSONObject) jsonArray.get(i);
                    int type = cell.optInt("notify_type");
                    // Entries of any other notify_type are skipped; an absent aid becomes 0 and an
                    // absent config becomes empty text.
                    if (type == 1) {
                        String config = cell.optString("config");
                        int aid = cell.optInt("aid");

                        passThroughState.applyConfig(context, aid, config);
                    }
                }
            }

            // store the next allowed request time in a sticky broadcast
            long nexCurRequestTime = currentTimeMillis + interval * 1000;
            // The stored time is client_time plus interval seconds, so an interval of 600 gives
            // currentTimeMillis + 600000. getExpectCurRequestTime reads it back under the same
            // action and extra key.
            Intent intent = new Intent(passThroughState.getAction());
            intent.putExtra(passThroughState.getExtraKey(), nexCurRequestTime);
            // A sticky broadcast replaces the earlier matching sticky intent, so only the latest
            // allowed time is kept.
            context.sendStickyBroadcast(intent);
        } catch (Throwable throwable) {
            ((EventSenderService) ((AppServiceLocator) AppServiceLocator.Holder.instance).getConservativeStrategy())
                    .sendAllianceRequestResult(false,
                    "exception:" + throwable.getLocalizedMessage());
            // Any throw from the try, including JSON parsing, is reported as a failed request
            // result, and the next allowed time is left unchanged.
            AllianceLog.logException("PassThroughService", "doPassThroughDateRequest error ", throwable);
            throwable.printStackTrace();
        }
    }

    /**
     * Registers a null receiver, which returns the current sticky intent without subscribing.
     * Returns 0 when no broadcast exists or the extra is absent, -1 if reading throws, and the
     * stored time otherwise.
     */
    private long getExpectCurRequestTime(PassThroughState passThroughState, Context context) {
        long expectCurRequestTime = 0L;
        try {
            IntentFilter intentFilter = new IntentFilter(passThroughState.getAction());
            Intent allianceIntent = null;
            try {
                allianceIntent = context.registerReceiver(null, intentFilter, null, null);
            } catch (Exception e) {
                // The crash optimizer path is tried only when its fixedOpen switch is on;
                // otherwise the exception is rethrown into the outer catch, which yields -1.
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    allianceIntent = ReceiverRegisterCrashOptimizer.registerReceiver(null, intentFilter);
                } else {
                    throw e;
                }
            }
            if (allianceIntent == null) {
                AllianceLog.logError("PassThroughService", "getExpectCurRequestTime: broadcast not exits");
                return 0L;
            }

            expectCurRequestTime = allianceIntent.getLongExtra(passThroughState.getExtraKey(), 0);
        } catch (Throwable throwable) {
            AllianceLog.logError("PassThroughService", "getExpectCurRequestTime: " + throwable.getLocalizedMessage());
            throwable.printStackTrace();
            expectCurRequestTime = -1L;
        }
        return expectCurRequestTime;
    }
}
