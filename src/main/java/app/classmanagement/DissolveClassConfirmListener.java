/*
 * Confirm-button listener for dissolving a class. It records edit scene 6 with the tracker, asks
 * the activity's view model to dissolve the class, and then dismisses the dialog.
 */
package app.classmanagement;

import app.dialog.ActionDialog;


import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel;


public final class DissolveClassConfirmListener implements ActionDialog.ButtonClickListener {
    
    public final EditClassInfoActivity activity;

    public DissolveClassConfirmListener(EditClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{activity, dialog, new Integer(nextIndex)}, null, null, true, 4252).isSupported) {
            return;
        }
        // A second proxy check runs on the view model; when it reports support, both the tracker
        // call and dissolveClass are skipped together.
        EditClassInfoViewModel model = activity.getViewModel();
        if (!PatchProxy.proxy(new Object[0], model, null, false, 5322).isSupported) {
            ClassManagementTracker.INSTANCE.beginEditScene(6);
            model.dissolveClass();
        }
        // The dialog closes after the call, and also when the proxy skips the view model step.
        dialog.dismiss();
    }
}
