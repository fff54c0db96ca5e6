// Stand-in for the sign-in SDK's entry point: hands out the account of this device.
package g.e.j0.a.l;

import android.content.Context;

import g.e.j0.a.i.d_2;

public final class f_2 {
    private f_2() {
    }

    public static d_2 m(Context context) {
        return new d_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
