/*
 * Shared, stateless dialog button handler that dismisses its ActionDialog. ExitGroupClickListener
 * uses it for the OK button of the transfer notice shown to the group master.
 */
package app.im.settings.click;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class DismissDialogListener implements ActionDialog.ButtonClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null, null, true, 10859).isSupported) {
            actionDialog.dismiss();
        }
    }
}
