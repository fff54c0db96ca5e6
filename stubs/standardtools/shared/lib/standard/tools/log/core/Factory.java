// Stand-in for the standard tools library's log factory: writes to the Android log.
package shared.lib.standard.tools.log.core;

import android.util.Log;

public final class Factory {
    private Factory() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
