// Stand-in for the push SDK's settings holder (obfuscated in the app as g.x.b.m.a.j.a_2): one per
// process, a is the multi-process settings.
package g.x.b.m.a.j;

import android.content.Context;

import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

public final class a_2 {
    private static volatile a_2 instance;
    public final PushMultiProcessSharedProvider a;

    private a_2(Context context) {
        a = new PushMultiProcessSharedProvider(context.getApplicationContext());
    }

    public static a_2 a(Context context) {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2(context);
                }
            }
        }
        return instance;
    }
}
