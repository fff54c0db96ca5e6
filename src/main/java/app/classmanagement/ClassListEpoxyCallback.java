/*
 * Listener for finished model builds of the class list. It holds the fragment only so the fragment
 * can appear in the log line.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment;
import com.bytedance.edu.log.api.LogDelegator;


/**
 * Each time the class list's models are built, the build is noted in the log.
 */
public final class ClassListEpoxyCallback implements com.airbnb.epoxy.OnModelBuildFinishedListener {
    public final ClassManagementFragment fragment;

    @Override
    public final void onModelBuildFinished(com.airbnb.epoxy.DiffResult result) {
        ClassManagementFragment classManagementFragment = this.fragment;
        // The diff result is never read; when PatchProxy reports the call as supported, even the
        // log line is skipped.
        if (!PatchProxy.proxy(new Object[]{classManagementFragment, result}, null, null, true, 3991).isSupported) {
            LogDelegator.INSTANCE.i("ClassManagementFragment", "list built: " + classManagementFragment);
        }
    }

    public ClassListEpoxyCallback(ClassManagementFragment classManagementFragment) {
        this.fragment = classManagementFragment;
    }
}
