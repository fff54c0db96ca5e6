/*
 * Returns the String stored under key in the private SharedPreferences file prefName, or null when
 * absent; the code and value arguments are not used.
 */
package device.identity;

import android.content.Context;

public final class PreferenceGetter extends Handlers.Factory {
    @Override
    public Object handle(int code, long value, String prefName, Object key) throws Throwable {
        return AppContextHolder.instance.context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString((String) key, null);
    }
}
