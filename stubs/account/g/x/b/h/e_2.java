// Stand-in for the sign-in SDK's holder of the app's account security component (a).
package g.x.b.h;

import android.content.Context;

public final class e_2 {
    public interface IAccountSec {
        boolean init(Context context);
    }

    private static final e_2 instance = new e_2();
    public IAccountSec a;

    public static e_2 a() {
        return instance;
    }
}
