package app.deeplink.prefs;

import android.content.SharedPreferences;

/**
 * A preference file the deeplink code writes through an editor.
 */
public interface PreferenceStore {
    SharedPreferences.Editor edit();
}
