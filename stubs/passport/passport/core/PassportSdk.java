// Stand-in for the sign-in SDK's switchboard. Sign-in can't be had here: the SDK is off unless a
// caller turns it on, so requests go out without passport headers.
package passport.core;

import android.util.Log;

import java.util.List;

public final class PassportSdk {
    public static volatile boolean enabled;
    public static volatile List<PassportHook> hooks;
    private static volatile boolean tokenSync;

    private PassportSdk() {
    }

    public static boolean isTokenSyncEnabled() {
        return tokenSync;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
