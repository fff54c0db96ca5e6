package app.webview.loader;

import android.content.SharedPreferences;

import com.bytedance.lynx.webview.internal.EventType;

/**
 * The web view SDK's own preferences (TTWebContext.o()): the engine's state on disk, the app's
 * start count and version.
 */
public class ConfigStore {
    public final SharedPreferences a;
    public final SharedPreferences prefs;

    public ConfigStore(SharedPreferences prefs) {
        this.a = prefs;
        this.prefs = prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setCrashNumber(int number) {
        prefs.edit().putInt("crashNumber", number).apply();
    }

    public void setAdBlock(boolean enabled) {
        prefs.edit().putBoolean("adblock_enabled", enabled).apply();
    }

    /** The directory of the engine on disk. */
    public String d() {
        return prefs.getString("so_dir", "");
    }

    /** How many times the app has started. */
    public int g() {
        return getStartCount();
    }

    public int getStartCount() {
        return prefs.getInt("app_start_times", 0);
    }

    public void setStartCount(int count) {
        prefs.edit().putInt("app_start_times", count).apply();
    }

    /** Whether the app's version differs from the one last seen; the new one is kept. */
    public boolean isVersionChanged(String versionCode) {
        String last = prefs.getString("app_update_version_code", "");
        if (last.equals(versionCode)) {
            return false;
        }
        prefs.edit().putString("app_update_version_code", versionCode).apply();
        return true;
    }

    /** Whether the engine of this version is the one on disk. */
    public boolean h(String soVersion) {
        return soVersion.equals(prefs.getString("local_so_version_code", ""));
    }

    /** Forgets the engine on disk, before another one is put in its place. */
    public void k() {
        prefs.edit().remove("so_dir").remove("local_so_version_code").apply();
    }

    /** Records why the engine is not used. */
    public void p(EventType reason) {
        prefs.edit().putInt("useStatus", reason.getEventCode()).apply();
    }
}
