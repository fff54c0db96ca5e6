/*
 * Handler for discarding class-info edits, used through one shared instance. It only dismisses the
 * dialog and ignores the button index.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class EditClassInfoDiscardDialogListener implements ActionDialog.ButtonClickListener {
    public static final EditClassInfoDiscardDialogListener INSTANCE = new EditClassInfoDiscardDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // No dismissal happens when PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null,
                null, true, 4243).isSupported) {
            actionDialog.dismiss();
        }
    }
}
