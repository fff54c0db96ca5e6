// Stand-in for the settings SDK's settings storage: the last fetched settings, kept in shared
// preferences so that a later start has them before its first fetch.
package app.common.settings.core.config.storage;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStorage {
    private static final String FILE = "__settings_storage.sp";
    private static final String KEY = "app_settings";

    public JSONObject load(Context context) {
        String saved = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, null);
        if (saved == null) {
            return null;
        }
        try {
            return new JSONObject(saved);
        } catch (JSONException e) {
            return null;
        }
    }

    public void save(Context context, JSONObject settings) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY, settings == null ? null : settings.toString()).apply();
    }
}
