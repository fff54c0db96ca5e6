// Stand-in for the sign-in SDK's holder of the app's human check (a).
package g.x.b.h;

import android.content.Context;

public final class d_2 {
    public interface IBdTruing {
        /** Whether the check is switched off. */
        boolean a();

        boolean init(Context context);
    }

    private static final d_2 instance = new d_2();
    public IBdTruing a;

    public static d_2 a() {
        return instance;
    }
}
