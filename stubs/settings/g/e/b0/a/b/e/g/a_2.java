// Stand-in for the settings SDK's local store (obfuscated names as the app calls them): a_2.a(ctx)
// is the one store, its field a the shared preferences holding the context info ("key_ctx_info")
// sent with each fetch.
package g.e.b0.a.b.e.g;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    private static volatile a_2 instance;
    public final SharedPreferences a;

    private a_2(Context context) {
        a = context.getSharedPreferences("__settings_meta.sp", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
