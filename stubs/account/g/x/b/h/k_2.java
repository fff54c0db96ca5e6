// Stand-in for the sign-in SDK's init holder: b is the app's configuration, a the SDK's handler
// (a() makes it), c the token configuration.
package g.x.b.h;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class k_2 {
    /** What the app hands the sign-in SDK. */
    public interface Config {
        /** The monitor of the SDK's calls. */
        g.e.j0.a.q.r.b a();

        /** The app's network settings for the SDK. */
        Object b();

        passport.auth.api.TokenProvider e();

        Context g();

        passport.auth.init.AuthInitializer h();
    }

    public static Config b;
    public static Handler a;
    public static g.x.b.e_2 c;

    private k_2() {
    }

    public static Config b() {
        return b;
    }

    public static void a() {
        if (a == null) {
            a = new Handler(Looper.getMainLooper());
        }
    }
}
