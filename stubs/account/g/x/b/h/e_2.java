// Stand-in for the sign-in SDK's holder of the app's account security component (a).
package g.x.b.h;

import passport.auth.init.AuthInitializer;

public final class e_2 {
    private static final e_2 instance = new e_2();
    public AuthInitializer a;

    public static e_2 a() {
        return instance;
    }
}
