/*
 * A shared handler for the retry button of a class-info dialog. It only dismisses the dialog; no
 * retry is started from here.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class EditClassInfoRetryDialogListener implements ActionDialog.ButtonClickListener {
    public static final EditClassInfoRetryDialogListener INSTANCE = new EditClassInfoRetryDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // Dismissal is skipped when PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null,
                null, true, 4242).isSupported) {
            actionDialog.dismiss();
        }
    }
}
