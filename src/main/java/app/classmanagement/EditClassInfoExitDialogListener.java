/*
 * Dialog button handler for leaving class-info editing. It dismisses the dialog, opens the app
 * home route through SmartRouter and finishes the editing activity.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.router.SmartRouter;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;

import app.dialog.ActionDialog;

public final class EditClassInfoExitDialogListener implements ActionDialog.ButtonClickListener {
    public final EditClassInfoActivity activity;

    public EditClassInfoExitDialogListener(EditClassInfoActivity editClassInfoActivity) {
        this.activity = editClassInfoActivity;
    }

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        BaseActivity baseActivity = this.activity;
        if (!PatchProxy.proxy(new Object[]{baseActivity, actionDialog, new Integer(i)}, null, null, true, 4263).isSupported) {
            // The dialog is dismissed first, then the home route is opened with the still-running
            // activity as its context, and only after that is the activity finished.
            actionDialog.dismiss();
            SmartRouter.buildRoute(baseActivity, "//app_home").open();
            baseActivity.finish();
        }
    }
}
