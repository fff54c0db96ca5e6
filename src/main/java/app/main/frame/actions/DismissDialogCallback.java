/*
 * Button listener that closes the dialog it was clicked in, whatever the button index; a single
 * shared instance is exposed since it keeps no state.
 */
package app.main.frame.actions;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class DismissDialogCallback implements ActionDialog.ButtonClickListener {
    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(index)}, null, null, true, 11921).isSupported) {
            actionDialog.dismiss();
        }
    }
}
