/*
 * A Runnable that finishes the stored activity when run, unless the proxy handles the call.
 */
package app.webview.announcement;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;

public final class FinishActivityRunnable implements Runnable {
    public final FragmentActivity activity;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{activity}, null, null, true, 16698).isSupported) {
            activity.finish();
        }
    }

    public FinishActivityRunnable(FragmentActivity activity) {
        // The activity stays referenced until run is called.
        this.activity = activity;
    }

}
