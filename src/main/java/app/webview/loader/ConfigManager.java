package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The web view SDK's settings (the one instance of app.platform's ConfigManager), with the
 * loader's state: the engine library loader and whether a load is under way.
 */
public class ConfigManager extends app.platform.webview.internal.config.ConfigManager {
    /** Set while the app's app info getter waits to be announced to the engine. */
    public static final AtomicBoolean appInfoGetterPending = new AtomicBoolean(false);
    public final SoLoader soLoader = new SoLoader();

    public static ConfigManager getInstance() {
        return (ConfigManager) app.platform.webview.internal.config.ConfigManager.getInstance();
    }

    public static ConfigManager getSettings() {
        return getInstance();
    }

    public String getString(String key, String defaultValue) {
        return settings.optString(key, defaultValue);
    }

    /** Marks a load as under way (kept across a crash) or ended. */
    public void setLoadFlag(boolean loading) {
        TTWebContext.i().o().prefs.edit().putBoolean("sdk_load_flag", loading).apply();
    }

    /** Whether the last load ended. */
    public boolean getLoadResult() {
        return !TTWebContext.i().o().prefs.getBoolean("sdk_load_flag", false);
    }

    public static void applyFlag(ConfigManager owner, boolean loading) {
        owner.setLoadFlag(loading);
    }

    /** Prepares the engine the settings name, on the SDK's worker thread after the delay. */
    public static void prepareAsync(ConfigManager owner, long delayMs) {
        TTWebContext.v(new PrepareSyncTask(owner, owner.getString("sdk_upto_so_md5", ""),
                owner.getString("sdk_upto_so_versioncode", "")), delayMs);
    }
}
