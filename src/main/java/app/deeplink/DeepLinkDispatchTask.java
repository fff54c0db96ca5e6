/*
 * Runnable with the same behavior as DeepLinkCallbackTask: it passes the captured activity to the
 * owner's outer front callback when run.
 */
package app.deeplink;

import android.app.Activity;

public class DeepLinkDispatchTask implements Runnable {

    public final Activity activity;
    public final DeepLinkCallbacks.CallbackOwner owner;

    public DeepLinkDispatchTask(DeepLinkCallbacks.CallbackOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Fetched at run time; when null, nothing is called.
        DeepLinkCallbacks.Callback2 callback = owner.outer.frontCallback;
        if (callback != null) {
            callback.onFront(activity);
        }
    }
}
