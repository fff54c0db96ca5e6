/*
 * A button listener that dismisses the platform Dialog held by the special switch-role dialog. The
 * clicked dialog and the button index are only passed to the patch proxy.
 */
package app.switchrole.dialog;

import android.app.Dialog;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleForSpecialDialog;

public final class SwitchRoleDismissListener implements ActionDialog.ButtonClickListener {
    public final SwitchRoleForSpecialDialog dialog;

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        SwitchRoleForSpecialDialog dialog = this.dialog;
        if (!PatchProxy.proxy(new Object[]{dialog, actionDialog, new Integer(index)}, null, null, true, 12609).isSupported) {
            // getDialog can return null, and in that case the click does nothing instead of
            // throwing.
            Dialog currentDialog = dialog.getDialog();
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    public SwitchRoleDismissListener(SwitchRoleForSpecialDialog switchRoleForSpecialDialog) {
        this.dialog = switchRoleForSpecialDialog;
    }
}
