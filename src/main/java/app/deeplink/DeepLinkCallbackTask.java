package app.deeplink;

import android.app.Activity;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

public class DeepLinkCallbackTask implements Runnable {
    public final ActivityTracker.CallbackOwner owner;
    public final Activity activity;

    public DeepLinkCallbackTask(ActivityTracker.CallbackOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built, so one cleared in between
        // is skipped.
        ActivityTracker.ActivityCallback callback = owner.outer.callback;
        if (callback != null) {
            ((DeepLinkApi.a) callback).a(activity);
        }
    }
}
