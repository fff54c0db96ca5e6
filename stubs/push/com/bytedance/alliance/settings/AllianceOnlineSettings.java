// Stand-in for the push SDK's AllianceOnlineSettings: the settings the SDK's server sends; with no server, the values stored here, else defaults.
package com.bytedance.alliance.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AllianceOnlineSettings {
    private final SharedPreferences prefs;

    public AllianceOnlineSettings(Context context) {
        prefs = context.getSharedPreferences("alliance_online_settings", Context.MODE_PRIVATE);
    }

    /** Seconds between forced flushes of the keep-alive events. */
    public long T() {
        return prefs.getLong("keep_alive_interval", 60);
    }

    /** The allowed event names, comma separated; empty keeps the built-in list. */
    public String b0() {
        return prefs.getString("event_names", "");
    }

    public int getBatchSize() {
        return prefs.getInt("batch_size", 20);
    }

    public int getRetryDelay() {
        return prefs.getInt("retry_delay", 30);
    }

    public boolean isPassThroughEnabled() {
        return prefs.getBoolean("enable_pass_through", false);
    }
}
