/*
 * Runnable that, when run, hands the main activity to a static helper that performs its posted
 * task. It keeps a strong reference to the activity until then.
 */
package app.main.frame.actions;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.MainActivity;

public final class MainActivityRunnable implements Runnable {

    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{activity}, null, null, true, 11949).isSupported) {
            MainActivity.runPostedTask(activity);
        }
    }
}
