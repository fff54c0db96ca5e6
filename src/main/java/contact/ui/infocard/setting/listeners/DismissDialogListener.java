package contact.ui.infocard.setting.listeners;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

/**
 * Closes an ActionDialog whenever any of its buttons bound to this listener is pressed.
 */
public final class DismissDialogListener implements ActionDialog.ButtonClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(index)}, null, null, true, 6932).isSupported) {
            actionDialog.dismiss();
        }
    }
}
