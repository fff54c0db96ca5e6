/*
 * Builds monitor configuration from the host app dependency and passes it to SDKMonitorUtils, then
 * replays events buffered before that point. Without a host dependency the task returns early and
 * can be run again later. Monitor.enabled guards against more than one initialization. From the
 * moment it is set, reportStatus sends events directly instead of adding them to
 * Monitor.pendingEvents. Events already buffered are posted to the main thread through
 * PendingEventFlusher.
 */
package deeplink.monitor;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import app.deeplink.util.AppHelper;
import app.support.utils.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Monitor initialization task.
 */
public final class MonitorInitTask implements Runnable {
    public final Application app;

    public MonitorInitTask(Application app) {
        this.app = app;
    }

    @Override
    public void run() {
        final Application application = this.app;
        IDeepLinkDepend depend = AppHelper.getDeepLinkDepend();
        if (depend == null) {
            return;
        }
        // Only the first run that gets this far passes compareAndSet; concurrent or later runs
        // return here. enabled becomes true before the SDK calls below, so events reported in
        // between skip the buffer.
        if (!Monitor.enabled.compareAndSet(false, true)) {
            return;
        }

        String deviceId = depend.getDeviceId();
        final String appId = depend.getAppId();
        String appVersion = depend.getAppVersion();
        String vc = depend.getUpdateVersionCode();

        // Upgrade plain http monitor urls to https
        List<String> configUrlList = depend.getMonitorConfigUrl();
        if (!AppHelper.isListEmpty(configUrlList)) {
            for (int i = 0; i < configUrlList.size(); i++) {
                String url = configUrlList.get(i);
                if ((!TextUtils.isEmpty(url)) && url.startsWith("http") && !url.startsWith("https")) {
                    StringBuilder b = AppUtils.newBuilderWithString("https");
                    b.append(url.substring("http".length()));
                    url = b.toString();
                }
                // set writes into the list the host returned, so that list must support set.
                configUrlList.set(i, url);
            }
        }

        List<String> reportUrlList = depend.getMonitorReportUrl();
        if (!AppHelper.isListEmpty(reportUrlList)) {
            for (int i = 0; i < reportUrlList.size(); i++) {
                String url = reportUrlList.get(i);
                if ((!TextUtils.isEmpty(url)) && url.startsWith("http") && !url.startsWith("https")) {
                    StringBuilder b = AppUtils.newBuilderWithString("https");
                    b.append(url.substring("http".length()));
                    url = b.toString();
                }
                reportUrlList.set(i, url);
            }
        }

        final JSONObject params = new JSONObject();
        AppHelper.putStringSafely(params, "device_id", deviceId);
        AppHelper.putStringSafely(params, "host_aid", appId);
        AppHelper.putStringSafely(params, "sdk_version", "0.0.0.4-rc.13");
        AppHelper.putStringSafely(params, "app_version", appVersion);
        AppHelper.putStringSafely(params, "update_version_code", vc);
        final MonitorExtendParams extendParams = new MonitorExtendParams();

        SDKMonitorUtils.d("YOUR_MONITOR_APP_ID", configUrlList);
        SDKMonitorUtils.e("YOUR_MONITOR_APP_ID", reportUrlList);
        SDKMonitorUtils.c(application, "YOUR_MONITOR_APP_ID", params, extendParams);
        final CopyOnWriteArrayList<MonitorEvent> events = Monitor.pendingEvents;
        // The flush is posted only when buffered events exist.
        if (!AppHelper.isListEmpty(events)) {
            AppHelper.runOnMainThread(new PendingEventFlusher(events));
        }
    }
}
