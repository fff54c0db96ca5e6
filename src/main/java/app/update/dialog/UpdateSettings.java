/*
 * Caches one preferences wrapper per file name in a shared concurrent map, though getInstance only
 * ever asks for update_settings.prefs.
 */
package app.update.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Load preferences based on specified file name.
 */
public class UpdateSettings {
    public SharedPreferences prefs;
    public static Map<String, UpdateSettings> instances = new ConcurrentHashMap<>();

    public UpdateSettings(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static UpdateSettings getInstance(Context context) {
        String fileName = "update_settings.prefs";
        UpdateSettings instance = instances.get(fileName);

        if (instance == null) {
            // The second lookup inside the class lock stops two racing callers from each creating
            // and storing an instance; only the first caller's context opens the file, and later
            // contexts are ignored.
            synchronized(UpdateSettings.class) {
                instance = instances.get(fileName);

                if (instance == null) {
                    instance = new UpdateSettings(context, fileName);
                    instances.put(fileName, instance);
                }
            }
        }

        return instance;
    }

}
