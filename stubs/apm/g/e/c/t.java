// Stand-in for the APM SDK's global state (obfuscated names as the app uses them): i() whether it
// runs in debug mode, c whether its start work runs, b whether this is the first start of the
// process, h() the application it runs in. Set by its init (ApmDelegate.d).
package g.e.c;

import android.content.Context;

public final class t {
    public static volatile boolean debug;
    public static volatile boolean c;
    public static volatile boolean b = true;
    public static volatile Context application;

    private t() {
    }

    public static boolean i() {
        return debug;
    }

    public static Context h() {
        return application;
    }
}
