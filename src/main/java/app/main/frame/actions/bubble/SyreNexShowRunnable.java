package app.main.frame.actions.bubble;

import androidx.fragment.app.Fragment;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment;

import java.lang.ref.WeakReference;

/**
 * Posted by SyreNexEpoxyCallback when the list is empty. It hides the float panel through the
 * fragment's activity.
 */
public final class SyreNexShowRunnable implements Runnable {

    public final WeakReference fragmentRef;
    public final SyreNexFragment fragment;

    public SyreNexShowRunnable(WeakReference weakReference, SyreNexFragment syreNexFragment) {
        fragmentRef = weakReference;
        fragment = syreNexFragment;
    }

    @Override
    public final void run() {
        WeakReference fragmentRef = this.fragmentRef;
        SyreNexFragment fragment = this.fragment;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{fragmentRef, fragment}, null, null, true, 12112).isSupported) {
            // If the fragment was collected before this ran, the panel is not hidden.
            Fragment referenced = (SyreNexFragment) fragmentRef.get();
            if (referenced != null) {
                LogDelegator.INSTANCE.i("SyreNexFragment", fragment + ".epoxyController 401: ");
                SyreNexFragment.Companion.dismissSyreNex(referenced.getActivity());
            }
        }
    }
}
