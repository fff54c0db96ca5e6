// Stand-in for the settings SDK's local copy of the last fetched settings (kept by the configured
// storage).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.news.common.settings.api.SettingsData;

public final class LocalCache {
    private static final LocalCache instance = new LocalCache();

    public static LocalCache getInstance(Context context) {
        return instance;
    }

    public SettingsData getLocalSettingsData(String userId) {
        return SettingsManager.getLocalSettingsData();
    }
}
