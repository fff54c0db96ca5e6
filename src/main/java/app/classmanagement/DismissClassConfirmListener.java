/*
 * Shared button listener that only closes the action dialog it was clicked in, ignoring the button
 * index. A single stateless INSTANCE is enough, and it returns early when the patch proxy reports
 * support.
 */
package app.classmanagement;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;

public final class DismissClassConfirmListener implements ActionDialog.ButtonClickListener {
    
    public static final DismissClassConfirmListener INSTANCE = new DismissClassConfirmListener();
    
    public DismissClassConfirmListener() {
        super();
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(nextIndex)}, null, null, true, 4250).isSupported) {
            return;
        }
        dialog.dismiss();
    }
}
