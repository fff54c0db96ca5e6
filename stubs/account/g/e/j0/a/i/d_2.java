// Stand-in for the sign-in SDK's account of this device: who is signed in, kept in the app's
// shared preferences. Nobody is signed in until an account is saved with save().
package g.e.j0.a.i;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d_2 {
    private final SharedPreferences prefs;
    private final List<c_2> listeners = new CopyOnWriteArrayList<>();

    public d_2(Context context) {
        prefs = context.getSharedPreferences("sign_in_account", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return prefs.getBoolean("is_login", false);
    }

    public long getUserId() {
        return prefs.getLong("user_id", 0L);
    }

    public String getSessionKey() {
        return prefs.getString("session_key", "");
    }

    /** The signed-in phone number. */
    public String d() {
        return prefs.getString("mobile", "");
    }

    public void save(long userId, String sessionKey, String mobile) {
        prefs.edit().putBoolean("is_login", true).putLong("user_id", userId)
                .putString("session_key", sessionKey).putString("mobile", mobile).apply();
    }

    /** Adds a listener of account events; this stand-in has no session that expires on its own. */
    public void a(c_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
