/*
 * Stateless button handler, reached through INSTANCE, that dismisses the clicked ActionDialog. It
 * is the cancel action of the exit-group confirmation built in ExitGroupClickListener.
 */
package app.im.settings.click;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class DismissDialogListenerSecond implements ActionDialog.ButtonClickListener {

    public static final DismissDialogListenerSecond INSTANCE = new DismissDialogListenerSecond();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null, null, true, 10871).isSupported) {
            actionDialog.dismiss();
        }
    }
}
