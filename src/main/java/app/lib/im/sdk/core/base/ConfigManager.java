package app.lib.im.sdk.core.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.im.core.listener.IMClient;

/**
 * The IM layer's settings, kept per signed-in user in shared preferences.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static final SettingsStore store = new StoreImpl();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** The key of a setting of the signed-in user. */
    public String getKey(String name) {
        return IMClient.getInstance().bridge.getUid() + "_" + name;
    }

    /** Whether badge counts are taken as read messages (the user's "badge_count" setting; off by default). */
    public boolean isEnabled() {
        return ((StoreImpl) store).preferences().getBoolean(getKey("badge_count"), false);
    }

    public static class StoreImpl implements SettingsStore {
        public SharedPreferences preferences() {
            return IMClient.getInstance().context.getSharedPreferences("imsdk_settings", Context.MODE_PRIVATE);
        }

        public void putBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }

        public void putLong(String key, long value) {
            preferences().edit().putLong(key, value).apply();
        }
    }
}
