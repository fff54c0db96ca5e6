/*
 * Stores argument as a String in SharedPreferences. The file name and key come from name split
 * around a resolved regex separator. commit() writes synchronously, and the handler returns null.
 */
package device.identity;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceSetter extends Handlers.Factory {
    @Override
    public Object handle(int code, long value, String name, Object argument) throws Throwable {
        Context context = AppContextHolder.instance.context;
        String prefValue = (String) argument;
        String[] parts = name.split((String) DimensionUtils.resolve(0x1000001, 0, 0, "", new byte[]{30, 38}));
        // A name without the separator splits into one part, so reading parts[1] throws
        // ArrayIndexOutOfBoundsException.
        String prefName = parts[0];
        String prefKey = parts[1];
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
        editor.putString(prefKey, prefValue);
        editor.commit();
        return null;
    }
}
