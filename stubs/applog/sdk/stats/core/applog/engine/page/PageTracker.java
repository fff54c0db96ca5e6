// Stand-in for the analytics SDK's page tracker: when a page last started and ended, and in which
// session, kept in the log's preferences.
package sdk.stats.core.applog.engine.page;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.stats.core.device.util.PrefsHelper;

public final class PageTracker {
    private static volatile PageTracker instance;
    public final SharedPreferences prefs;

    private PageTracker(Context context) {
        prefs = context.getSharedPreferences(PrefsHelper.PREFS_NAME, 0);
    }

    public static PageTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (PageTracker.class) {
                if (instance == null) {
                    instance = new PageTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    void record(String key, long time, String session) {
        prefs.edit().putLong(key, time).putString(key + "_session", session).apply();
    }
}
