/*
 * Stateless button listener that only closes the ActionDialog it belongs to. One shared INSTANCE
 * serves as the cancel action of the clear-history dialog.
 */
package app.search.pager;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class DismissDialogListener implements ActionDialog.ButtonClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    public DismissDialogListener() {
        super();
    }

    @Override
    public final void onClick(ActionDialog dialog, int index) {
        if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(index)}, null, null, true,
                13890).isSupported) {
            dialog.dismiss();
        }
    }
}
