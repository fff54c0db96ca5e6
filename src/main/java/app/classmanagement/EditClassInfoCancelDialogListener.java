/*
 * A single shared handler for the cancel button of a class-info edit dialog. It only dismisses the
 * dialog, whatever button index arrives.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class EditClassInfoCancelDialogListener implements ActionDialog.ButtonClickListener {
    public static final EditClassInfoCancelDialogListener INSTANCE = new EditClassInfoCancelDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // The dialog stays open only if PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null,
                null, true, 4244).isSupported) {
            actionDialog.dismiss();
        }
    }
}
