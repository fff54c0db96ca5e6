/*
 * Stateless button listener that dismisses the action dialog it is attached to and ignores the
 * index. It returns first when the patch proxy reports the call as supported.
 */
package app.classmanagement;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;

public final class DismissGroupDialogListener implements ActionDialog.ButtonClickListener {
    
    public static final DismissGroupDialogListener INSTANCE = new DismissGroupDialogListener();
    
    public DismissGroupDialogListener() {
        super();
    }

    @Override
    public final void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(nextIndex)}, null, null, true, 4100).isSupported) {
            return;
        }
        dialog.dismiss();
    }
}
