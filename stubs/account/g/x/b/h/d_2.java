// Stand-in for the sign-in SDK's holder of the app's human check (a): the app's TokenProvider.
package g.x.b.h;

import passport.auth.api.TokenProvider;

public final class d_2 {
    private static final d_2 instance = new d_2();
    public TokenProvider a;

    public static d_2 a() {
        return instance;
    }
}
