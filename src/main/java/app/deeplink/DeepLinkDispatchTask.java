package app.deeplink;

import android.app.Activity;

import com.bytedance.ug.sdk.deeplink.DeepLinkApi;

public class DeepLinkDispatchTask implements Runnable {

    public final Activity activity;
    public final ActivityTracker.CallbackOwner owner;

    public DeepLinkDispatchTask(ActivityTracker.CallbackOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads the callback at run time; a null callback means the activity is not delivered.
        ActivityTracker.ActivityCallback callback = owner.outer.callback;
        if (callback != null) {
            ((DeepLinkApi.a) callback).a(activity);
        }
    }
}
