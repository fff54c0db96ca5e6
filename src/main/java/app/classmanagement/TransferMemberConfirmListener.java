/*
 * Confirm-button listener for transferring members. It closes the dialog first, then finds the
 * fragment. If the fragment is still reachable, it logs and asks the fragment's view model to
 * transfer the member.
 */
package app.classmanagement;

import app.dialog.ActionDialog;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementMemberSelectedFragment;
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementMemberSelectedViewModel;

import java.lang.ref.WeakReference;

public final class TransferMemberConfirmListener implements ActionDialog.ButtonClickListener {
    
    /**
     * Held weakly so the dialog listener does not keep the fragment alive; get() returns null once
     * the fragment has been collected.
     */
    public final WeakReference<ClassManagementMemberSelectedFragment> fragmentRef;

    public TransferMemberConfirmListener(WeakReference<ClassManagementMemberSelectedFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{fragmentRef, dialog, new Integer(nextIndex)}, null, null, true, 4099).isSupported) {
            return;
        }
        // Dismissed before the fragment lookup, so the dialog closes even when the fragment is
        // gone and no transfer runs.
        dialog.dismiss();
        ClassManagementMemberSelectedFragment junior = fragmentRef.get();
        if (junior == null) {
            return;
        }
        ClassManagementMemberSelectedViewModel model = junior.getViewModel();
        // When this proxy check on the view model reports support, both the log line and
        // transferMember are skipped.
        if (!PatchProxy.proxy(new Object[0], model, null, false, 4593).isSupported) {
            LogDelegator.INSTANCE.i("ClassManagementMemberSelectedViewModel", "transferMember1: ");
            model.transferMember();
        }
    }
}
