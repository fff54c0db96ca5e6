/*
 * Retry button handler that reloads class details through a weak reference, so the listener does
 * not keep the detail fragment reachable. Once the fragment has been collected, the click does
 * nothing.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment;

import java.lang.ref.WeakReference;

public final class WeakFragmentRetryClickListener implements View.OnClickListener {
    public final WeakReference fragmentRef;

    @Override
    public final void onClick(View view) {
        WeakReference weakReference = this.fragmentRef;
        if (!PatchProxy.proxy(new Object[]{weakReference, view}, null, null, true, 3826).isSupported) {
            // get() returns null after collection, which the check below turns into a no-op.
            ClassManagementDetailFragment classManagementDetailFragment = (ClassManagementDetailFragment) weakReference.get();
            if (classManagementDetailFragment != null) {
                classManagementDetailFragment.fetchClassManagementDetail();
            }
        }
    }

    public WeakFragmentRetryClickListener(WeakReference weakReference) {
        this.fragmentRef = weakReference;
    }
}
