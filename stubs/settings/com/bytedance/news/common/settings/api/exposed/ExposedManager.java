// Stand-in for the settings SDK's record of which settings were read. Settings are kept per
// settings class here, never in one shared file.
package com.bytedance.news.common.settings.api.exposed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ExposedManager {
    private static final ExposedManager instance = new ExposedManager();
    private final Set<String> exposed = ConcurrentHashMap.newKeySet();

    public static ExposedManager getInstance(Context context) {
        return instance;
    }

    public void markExposed(String key) {
        exposed.add(key);
    }

    public boolean isUseOneSpForAppSettings() {
        return false;
    }
}
