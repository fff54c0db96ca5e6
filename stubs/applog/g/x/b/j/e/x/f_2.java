// Stand-in for the analytics SDK's app context holder: d(context) keeps the application context.
package g.x.b.j.e.x;

import android.content.Context;

public final class f_2 {
    public static volatile Context context;

    private f_2() {
    }

    public static void d(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
