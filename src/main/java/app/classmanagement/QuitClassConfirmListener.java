/*
 * Confirm-button listener for leaving a class. It records edit scene 4 with the tracker, asks the
 * activity's view model to quit the class, and then dismisses the dialog.
 */
package app.classmanagement;

import app.dialog.ActionDialog;


import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel;


public final class QuitClassConfirmListener implements ActionDialog.ButtonClickListener {
    
    public final EditClassInfoActivity activity;

    public QuitClassConfirmListener(EditClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{activity, dialog, new Integer(nextIndex)}, null, null, true, 4245).isSupported) {
            return;
        }
        // A second proxy check runs on the view model; when it reports support, the tracker call
        // and quitClass are skipped together.
        EditClassInfoViewModel model = activity.getViewModel();
        if (!PatchProxy.proxy(new Object[0], model, null, false, 5321).isSupported) {
            ClassManagementTracker.INSTANCE.beginEditScene(4);
            model.quitClass();
        }
        // The dialog closes after the call, and also when the view model step is skipped.
        dialog.dismiss();
    }
}
