// Stand-in for the performance SDK's holder of the application the APM runs in.
package g.e.d.q;

import android.content.Context;

public final class a_2 {
    public static volatile Context a;

    private a_2() {
    }
}
