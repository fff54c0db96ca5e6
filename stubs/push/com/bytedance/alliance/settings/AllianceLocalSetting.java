// Stand-in for the push SDK's AllianceLocalSetting: the SDK's local settings, kept in shared preferences.
package com.bytedance.alliance.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AllianceLocalSetting {
    private final SharedPreferences prefs;

    public AllianceLocalSetting(Context context) {
        prefs = context.getSharedPreferences("alliance_local_setting", Context.MODE_PRIVATE);
    }

    public String getAbVersion() {
        return prefs.getString("ab_version", "");
    }

    /** The aid=device id pairs of the apps that woke this one. */
    public String u0() {
        return prefs.getString("wakeup_aid_and_device_ids", "");
    }

    public void y0(String value) {
        prefs.edit().putString("wakeup_aid_and_device_ids", value).apply();
    }

    public String getWakeupAidAndDeviceIds() {
        return u0();
    }
}
