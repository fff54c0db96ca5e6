/*
 * Shared button listener that just dismisses the clicked action dialog, whatever the button index.
 * It keeps no state, so the one INSTANCE can be reused for every dialog.
 */
package app.classmanagement;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;

public final class DismissClassDialogListener implements ActionDialog.ButtonClickListener {
    
    public static final DismissClassDialogListener INSTANCE = new DismissClassDialogListener();
    
    public DismissClassDialogListener() {
        super();
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(nextIndex)}, null, null, true, 4248).isSupported) {
            return;
        }
        dialog.dismiss();
    }
}
