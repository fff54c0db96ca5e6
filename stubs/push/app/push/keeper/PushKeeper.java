// Stand-in for the push SDK's PushKeeper: keeps the push channel alive.
package app.push.keeper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

public interface PushKeeper {
    void setReceiverEnabled(Context context);

    void startPush(Context context, Handler handler);

    boolean checkPushConfig(Context context, String tag) throws PackageManager.NameNotFoundException;

    boolean isSswoFinishing();
}
