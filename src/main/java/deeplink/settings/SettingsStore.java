/*
 * Keeps deep link settings in one SharedPreferences file and an in-memory JSON cache, behind typed
 * getters and putters. Getters consult settingsCache first and fall back to preferences only while
 * the cache is null. Once the cache is set, a key missing from it returns the default even if
 * preferences hold a value. Putters write only to preferences through apply, so getters do not see
 * those values while the cache is set.
 */
package deeplink.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings storage.
 */
public class SettingsStore {
    /**
     * Opened on the first getPrefs call with a non-null context. volatile together with the class
     * lock in getPrefs lets every thread see the one instance created.
     */
    public static volatile SharedPreferences prefs;
    /**
     * Holds the latest successful settings result once the fetch stores it; while non-null it
     * answers every getter.
     */
    public static volatile JSONObject settingsCache;

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (settingsCache != null) {
            return settingsCache.optBoolean(key, defaultValue);
        }
        SharedPreferences pf = getPrefs(context);
        boolean result;
        if (pf == null) {
            result = defaultValue;
        } else if (TextUtils.isEmpty(key)) {
            result = defaultValue;
        } else {
            try {
                result = pf.getBoolean(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                result = defaultValue;
            }
        }
        return result;
    }

    public static SharedPreferences getPrefs(Context context) {
        // A null context returns null even after prefs exists, so callers without a context get
        // defaults and their writes do nothing.
        if (context == null) {
            return null;
        } else {
            if (prefs == null) {
                synchronized (SettingsStore.class) {
                    if (prefs == null) {
                        try {
                            prefs = context.getSharedPreferences("deep_link_settings_id", Context.MODE_PRIVATE);
                        } catch (Throwable t) {
                            // If opening the file fails, prefs stays null and the next call tries
                            // again.
                            t.printStackTrace();
                        }
                    }
                }
            }
            return prefs;
        }
    }

    public static List<String> getStringList(Context context, String key, List<String> defaultValue) {
        if (settingsCache != null) {
            // The cache path reads the value as text, so a cached JSON array comes back as its
            // JSON form and is parsed below.
            String result = settingsCache.optString(key, "");
            return parseStringList(result, defaultValue);
        }
        List<String> result2;
        SharedPreferences pf = getPrefs(context);
        if (pf == null) {
            result2 = defaultValue;
        } else if (TextUtils.isEmpty(key)) {
            result2 = defaultValue;
        } else {
            String result3 = pf.getString(key, "");
            result2 = parseStringList(result3, defaultValue);
        }
        return result2;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (settingsCache != null) {
            return settingsCache.optLong(key, defaultValue);
        }
        SharedPreferences pf = getPrefs(context);
        long result;
        if (pf == null) {
            result = defaultValue;
        } else if (TextUtils.isEmpty(key)) {
            result = defaultValue;
        } else {
            try {
                result = pf.getLong(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                result = defaultValue;
            }
        }
        return result;
    }

    public static List<String> parseStringList(String str, List<String> defaultValue) {
        // Empty text, invalid JSON and an empty array all return defaultValue itself. For example,
        // ["a.com","b.com"] yields a new list of a.com and b.com, and a non-string element becomes
        // its text form.
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        JSONArray array = null;
        try {
            array = new JSONArray(str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (array == null || array.length() <= 0) {
            return defaultValue;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pf = getPrefs(context);
        // The write is skipped when there are no prefs or the key is empty; apply saves to disk
        // asynchronously.
        if (pf != null && (!TextUtils.isEmpty(key))) {
            SharedPreferences.Editor editor = pf.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences pf = getPrefs(context);
        if (pf != null && (!TextUtils.isEmpty(key))) {
            SharedPreferences.Editor editor = pf.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pf = getPrefs(context);
        if (pf != null && (!TextUtils.isEmpty(key))) {
            SharedPreferences.Editor editor = pf.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}
