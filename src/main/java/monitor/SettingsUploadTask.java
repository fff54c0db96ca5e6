/*
 * A Runnable that builds a JSON header from the device and host-app values captured in the
 * constructor. It then passes two endpoint lists to SDKMonitorUtils, followed by the header, the
 * application and a NullExtendParams. The fields are final, so the inputs are fixed once the task
 * is built.
 */
package monitor;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.frankie.secondary.MonitorService;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsUploadTask implements Runnable {
    public final Application application;
    public final String deviceId;
    public final String hostAid;
    public final String channel;
    public final String updateVersionCode;

    public SettingsUploadTask(Application application, String deviceId,
                              String hostAid, String channel, String updateVersionCode) {
        this.application = application;
        this.deviceId = deviceId;
        this.hostAid = hostAid;
        this.channel = channel;
        this.updateVersionCode = updateVersionCode;
    }

    @Override
    public void run() {
        SDKMonitor monitor = MonitorService.a;
        JSONObject headerInfo = new JSONObject();
        try {
            headerInfo.put("device_id", deviceId);
            headerInfo.put("host_aid", hostAid);
            headerInfo.put("channel", channel);
            // The app version is a fixed literal, unlike updateVersionCode, which comes from the
            // constructor.
            headerInfo.put("app_version", "2.2.6");
            headerInfo.put("update_version_code", updateVersionCode);
            headerInfo.put("package_name", application.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three calls pass the same key string.
        SDKMonitorUtils.d("MONITOR_AID_PLACEHOLDER", Collections.singletonList("https://mon.snssdk.com/monitor/appmonitor/v2/settings"));
        SDKMonitorUtils.e("MONITOR_AID_PLACEHOLDER", Collections.singletonList("https://mon.snssdk.com/monitor/collect/"));
        SDKMonitorUtils.c(application, "MONITOR_AID_PLACEHOLDER", headerInfo, new NullExtendParams());
    }
}
