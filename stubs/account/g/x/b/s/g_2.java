// Stand-in for the sign-in SDK's token manager: r the one instance, e its cookie configuration,
// j whether it was started by the app's init; a() starts it.
package g.x.b.s;

import android.app.Application;

public class g_2 {
    public static g_2 r;
    public static boolean t;

    public final Application application;
    public final c_2 e;
    public boolean j;

    public g_2(Application application, c_2 config) {
        this.application = application;
        this.e = config;
    }

    public void a() {
        j = true;
    }
}
