/*
 * Stateless dialog button handler, shared through INSTANCE, that dismisses the ActionDialog it was
 * clicked on. DissolveGroupClickListener uses it for the cancel button.
 */
package app.im.settings.click;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class CancelDialogListener implements ActionDialog.ButtonClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null, null, true, 10863).isSupported) {
            actionDialog.dismiss();
        }
    }
}
