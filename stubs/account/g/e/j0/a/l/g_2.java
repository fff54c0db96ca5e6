// Stand-in for the sign-in SDK's account service: the one instance of the process is kept in c.
package g.e.j0.a.l;

import android.content.Context;

import g.e.j0.a.q.r.a_2;

public class g_2 implements a_2 {
    public static volatile g_2 c;

    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
