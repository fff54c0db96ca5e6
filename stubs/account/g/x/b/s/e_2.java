// Stand-in for the sign-in SDK's token settings: a whether the token manager is made, b the hosts
// registered before that, and the token services the app's init sets.
package g.x.b.s;

import java.util.ArrayList;

public final class e_2 {
    public static boolean a;
    public static ArrayList<String> b = new ArrayList<>();
    public static Object d;
    public static g.x.b.h.h_2 e;
    public static g.x.b.d_2 f;
    public static g.x.b.h.i_2 g_4;
    public static g.x.b.h.j_2 h;

    private e_2() {
    }
}
