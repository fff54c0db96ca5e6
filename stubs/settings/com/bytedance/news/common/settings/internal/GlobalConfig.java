// Stand-in for the settings SDK's global configuration: the context the app configured it with.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.bytedance.news.common.settings.SettingsManager;

public final class GlobalConfig {
    private GlobalConfig() {
    }

    public static Context getContext() {
        return SettingsManager.getContext();
    }
}
