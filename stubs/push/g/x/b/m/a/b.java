// Stand-in for the push SDK's red badge control client (obfuscated in the app as g.x.b.m.a.b): one
// per process; a is the context, i whether the app is alive, h whether it came back, b_3 the
// client's handler and j the task that marks the app gone 30 s after it left.
package g.x.b.m.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b {
    private static volatile b instance;
    public final Context a;
    public volatile boolean i;
    public volatile boolean h;
    public final Handler b_3 = new Handler(Looper.getMainLooper());
    public final Runnable j = () -> {
        i = false;
        h = true;
    };

    private b(Context context) {
        a = context.getApplicationContext();
    }

    public static b c(Context context) {
        if (instance == null) {
            synchronized (b.class) {
                if (instance == null) {
                    instance = new b(context);
                }
            }
        }
        return instance;
    }
}
