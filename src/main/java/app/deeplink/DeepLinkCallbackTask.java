/*
 * Forwards the captured activity to the outer object's current front callback when run.
 */
package app.deeplink;

import android.app.Activity;

public class DeepLinkCallbackTask implements Runnable {
    public final DeepLinkCallbacks.CallbackOwner owner;
    public final Activity activity;

    public DeepLinkCallbackTask(DeepLinkCallbacks.CallbackOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Read at run time, so a callback cleared before running is skipped.
        DeepLinkCallbacks.Callback2 callback = owner.outer.frontCallback;
        if (callback != null) {
            callback.onFront(activity);
        }
    }
}
