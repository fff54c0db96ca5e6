// Stand-in for the device registration SDK's preferences file.
package sdk.stats.core.device.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    public static final String PREFS_NAME = "applog_stats";

    private PrefsHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, 0);
    }
}
