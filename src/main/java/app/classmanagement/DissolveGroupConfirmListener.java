/*
 * Confirm-button listener for dissolving a group. It closes the dialog first, then looks up the
 * fragment. If the fragment is still reachable, it logs and asks the fragment's view model to
 * dissolve the group.
 */
package app.classmanagement;

import app.dialog.ActionDialog;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupFragment;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementGroupViewModel;

import java.lang.ref.WeakReference;

public final class DissolveGroupConfirmListener implements ActionDialog.ButtonClickListener {
    
    /**
     * Held weakly so the listener does not keep the fragment alive; get() returns null once the
     * fragment has been collected.
     */
    public final WeakReference<ClassManagementGroupFragment> fragmentRef;

    public DissolveGroupConfirmListener(WeakReference<ClassManagementGroupFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{fragmentRef, dialog, new Integer(nextIndex)}, null, null, true, 4026).isSupported) {
            return;
        }
        // Dismissed before the fragment check, so the dialog closes even when the fragment is gone
        // and nothing else runs.
        dialog.dismiss();
        ClassManagementGroupFragment junior = fragmentRef.get();
        if (junior == null) {
            return;
        }
        ClassManagementGroupViewModel model = junior.getViewModel();
        // When this proxy check on the view model reports support, both the log line and the
        // dissolve call are skipped.
        if (!PatchProxy.proxy(new Object[0], model, null, false, 4575).isSupported) {
            LogDelegator.INSTANCE.i("ClassManagementGroupViewModel", "dissolutionClassManagementGroup1: ");
            model.dissolutionClassManagementGroup();
        }
    }
}
