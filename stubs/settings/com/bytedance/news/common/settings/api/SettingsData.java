// Stand-in for the settings SDK's SettingsData: the settings a fetch (or the local copy) holds.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public final class SettingsData {
    private final JSONObject appSettings;
    private final JSONObject userSettings;

    public SettingsData(JSONObject appSettings, JSONObject userSettings) {
        this.appSettings = appSettings;
        this.userSettings = userSettings;
    }

    /** The token of the update these settings came with; the local copy has none. */
    public String getToken() {
        return "";
    }

    public JSONObject getAppSettings() {
        return appSettings;
    }

    public JSONObject getUserSettings() {
        return userSettings;
    }
}
