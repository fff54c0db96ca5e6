// Stand-in for the sign-in SDK's process check: a(context) holds in the app's main process.
package g.x.b.s;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class j_2 {
    private j_2() {
    }

    public static boolean a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
