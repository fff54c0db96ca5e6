// Stand-in for the push SDK's logger (obfuscated in the app as g.e.f0.s0.c_2): a tells whether
// debug logging is on, a(tag, msg) writes a debug line.
package g.e.f0.s0;

import android.util.Log;

public final class c_2 {
    public static volatile boolean a;

    private c_2() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
