/*
 * A stateless button handler reached through a single shared instance. It dismisses the dialog it
 * is attached to, whatever button index is passed.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import app.dialog.ActionDialog;

public final class ClassManagementGroupDialogListener implements ActionDialog.ButtonClickListener {
    public static final ClassManagementGroupDialogListener INSTANCE = new ClassManagementGroupDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // Dismissal is skipped only when PatchProxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null,
                null, true, 4027).isSupported) {
            actionDialog.dismiss();
        }
    }
}
