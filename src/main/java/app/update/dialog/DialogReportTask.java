/*
 * Sends one JSON event report about an update dialog to the update-report endpoint. It first makes
 * sure the helper's k flag is set, calling W at most once under the helper's lock. For event type
 * 1 with call type 1, it may also record a dialog-shown time. The report body is built from fields
 * read from the helper and its r0 object, and any failure while building or posting it is logged
 * instead of thrown.
 */
package app.update.dialog;

import android.content.SharedPreferences;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.update.UpdateHelper;

import org.json.JSONObject;

import app.common.prefs.EditorCompat;
import app.support.utils.AppUtils;
import app.update.net.http.HttpPoster;

public class DialogReportTask implements Runnable {
    public final UpdateHelper updateHelper;
    public final int eventType;
    public final int callType;

    public DialogReportTask(UpdateHelper updateHelper, int eventType, int callType) {
        this.updateHelper = updateHelper;
        this.eventType = eventType;
        this.callType = callType;
    }

    @Override
    public void run() {
        // Only callType 1 is treated as checkAsNew; any other value, such as 0 or 2, reports
        // call_type 0.
        reportEvent(this.eventType, this.callType == 1);
    }


    private void reportEvent(int eventType, boolean checkAsNew) {
        UpdateHelper updateHelper = this.updateHelper;
        // Double-checked locking: the unlocked read skips the lock once k is set, and the second
        // read inside it keeps W from running twice when two tasks race.
        if (!updateHelper.k) {
            synchronized(updateHelper) {
                if (!updateHelper.k) {
                    updateHelper.W();
                    updateHelper.k = true;
                }
            }
        }

        if (eventType == 1) {
            UpdateHelper updateHelper2 = this.updateHelper;
            if (!updateHelper2.k) {
                synchronized(updateHelper2) {
                    if (!updateHelper2.k) {
                        updateHelper2.W();
                        updateHelper2.k = true;
                    }
                }
            }

            // The time is recorded only when v_2 is false and the call is checkAsNew; it goes both
            // into D0 and, via apply, into the update_info preferences.
            if (!updateHelper2.v_2 && checkAsNew) {
                updateHelper2.D0 = System.currentTimeMillis();
                SharedPreferences.Editor sharedPrefsEditor = updateHelper2.d.getSharedPreferences("update_info", 0).edit();
                sharedPrefsEditor.putLong("last_any_dialog_show_time", updateHelper2.D0);
                EditorCompat.apply(sharedPrefsEditor);
            }
        }

        try {
            JSONObject json = new JSONObject();
            json.put("event_type", eventType);
            json.put("distribute_id", this.updateHelper.Q);
            json.put("artifact_id", this.updateHelper.R);
            String deviceId = this.updateHelper.r0.g;
            // A null device id aborts the report: the exception is caught below and logged, so
            // nothing is posted.
            if (deviceId == null) {
                throw new IllegalArgumentException("deviceId can not null");
            } else {
                json.put("device_id", deviceId);
                json.put("package_type", this.updateHelper.S);
                json.put("enable_client_strategy", this.updateHelper.P);
                json.put("tip_version_code", this.updateHelper.n);
                json.put("tip_version_name", this.updateHelper.p);
                if (checkAsNew) {
                    json.put("call_type", 1);
                } else {
                    json.put("call_type", 0);
                }

                json.put("ac", NetworkUtils.getNetworkAccessType(this.updateHelper.r0.a().getContext()));
                String reportUrl = "https://updates.example/check_version/report/";
                String channelId = this.updateHelper.r0.j;
                // A non-empty channel id is appended right after the base URL's trailing slash;
                // null or empty keeps the base URL unchanged.
                if (!StringUtils.isEmpty(channelId)) {
                    reportUrl = reportUrl + channelId;
                }

                byte[] body = json.toString().getBytes();
                Logger.d("UpdateHelper", "update dialog report result: " + HttpPoster.post(20480, reportUrl, body,
                        NetworkUtils.CompressType.NONE, "application/json; charset=utf-8"));
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps the runnable from throwing to whatever runs it; JSON,
            // device-id and network failures all end here.
            AppUtils.logWarning("update dialog report error: ", throwable, "UpdateHelper");
        }

    }
}
