/*
 * A singleton over one private SharedPreferences file holding string and boolean entries;
 * getInstance builds it lazily with double-checked locking, and the accessors go straight to the
 * static preferences field.
 */
package app.deeplink.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The invitation codes and flags of the deeplink SDK, kept in one preferences file. preferences
 * is set by the first getInstance with a context.
 */
public final class InvitationStore {
    /**
     * Assigned before instance, so any instance handed out by getInstance finds it set.
     */
    public static volatile SharedPreferences preferences;
    private static volatile InvitationStore instance;

    private InvitationStore() {
    }

    public static InvitationStore getInstance(Context context) {
        if (instance == null) {
            synchronized (InvitationStore.class) {
                if (instance == null) {
                    // A null context only fails while no instance exists; once one is built, any
                    // later call returns it whatever the context.
                    if (context == null) {
                        return null;
                    }
                    // The application context is used so the file is not tied to the caller's
                    // activity.
                    preferences = context.getApplicationContext()
                            .getSharedPreferences("deeplink_invitation", Context.MODE_PRIVATE);
                    instance = new InvitationStore();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
