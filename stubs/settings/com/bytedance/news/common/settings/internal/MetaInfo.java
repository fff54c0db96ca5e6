// Stand-in for the settings SDK's bookkeeping of each settings class: the version its storage was
// filled for and the token of the update it last took, in shared preferences.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class MetaInfo {
    private static volatile MetaInfo instance;
    private final SharedPreferences prefs;

    private MetaInfo(Context context) {
        prefs = context.getSharedPreferences("__settings_meta.sp", Context.MODE_PRIVATE);
    }

    public static MetaInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (MetaInfo.class) {
                if (instance == null) {
                    instance = new MetaInfo(context);
                }
            }
        }
        return instance;
    }

    public int getSettingsVersion(String key) {
        return prefs.getInt("version_" + key, 0);
    }

    public void setSettingsVersion(String key, int version) {
        prefs.edit().putInt("version_" + key, version).apply();
    }

    /** Whether the storage took a different update than the one with this token. */
    public boolean needUpdate(String key, String token) {
        return !TextUtils.equals(prefs.getString("token_" + key, ""), token);
    }

    public void setStorageKeyUpdateToken(String key, String token) {
        prefs.edit().putString("token_" + key, token == null ? "" : token).apply();
    }

    public boolean isOneSpMigrateDone(String key) {
        return prefs.getBoolean("migrated_" + key, false);
    }

    public void setOneSpMigrateDone(String key) {
        prefs.edit().putBoolean("migrated_" + key, true).apply();
    }
}
