/*
 * Button listener that closes the main activity's current dialog, whatever button was pressed. It
 * dismisses the dialog held by the activity, not the one passed to the click.
 */
package app.main.frame.actions;

import android.app.Dialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.MainActivity;

import app.dialog.ActionDialog;

public final class DismissMainDialogCallback implements ActionDialog.ButtonClickListener {

    public final MainActivity activity;

    public DismissMainDialogCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        MainActivity activity = this.activity;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{activity, actionDialog, new Integer(index)}, null,
                null, true, 11992).isSupported) {
            // The activity may hold no dialog at this point, and then the dismiss is skipped.
            Dialog memberDialog = activity.getDialog();
            if (memberDialog != null) {
                memberDialog.dismiss();
            }
        }
    }
}
