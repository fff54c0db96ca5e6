// Stand-in for the crash reporting SDK's report header: the app, the device and the process a
// report comes from.
package com.bytedance.crash.entity;

import android.content.Context;

import com.bytedance.crash.ICommonParams;
import com.bytedance.crash.Npth;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppInfoUtils;
import app.crash.event.JsonUtils;
import app.crash.runtime.report.HeaderProvider;
import npth.entity.CrashPayload;

public class Header {
    public final JSONObject a;

    public Header(JSONObject json) {
        a = json;
    }

    /** A body holding the header of a crash of the named process at crashTime. */
    public static CrashPayload b(String processName, Context context, long appStartTime, long crashTime) {
        CrashPayload payload = new CrashPayload();
        JSONObject header = HeaderProvider.getHeader();
        AppInfoUtils.addAppInfo(context, header);
        ICommonParams params = Npth.getCommonParams();
        try {
            header.put("device_id", params != null ? params.getDeviceId() : null);
        } catch (JSONException | RuntimeException noDeviceYet) {
            // the app's params have no device id before the device registers
        }
        try {
            header.put("process_name", processName);
            payload.json.put("app_start_time", appStartTime);
            payload.json.put("crash_time", crashTime);
        } catch (JSONException ignored) {
        }
        payload.setHeaderJson(header);
        JsonUtils.putInObject(payload.getCustomJson(), "filters", "process_name", processName);
        return payload;
    }
}
