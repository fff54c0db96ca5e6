// Stand-in for the sign-in SDK's entry point: hands out the one account object of the process.
package g.e.j0.a.l;

import android.content.Context;

import g.e.j0.a.i.d_2;

public final class f_2 {
    private static d_2 account;

    private f_2() {
    }

    public static synchronized d_2 m(Context context) {
        if (account == null) {
            account = new d_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return account;
    }
}
