/*
 * A stateless button listener, shared through one INSTANCE, that dismisses the dialog that was
 * clicked.
 */
package app.webview.announcement;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

public final class DismissDialogAction implements ActionDialog.ButtonClickListener {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    @Override
    public final void onClick(ActionDialog dialog, int position) {
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(position)}, null,
                null, true, 16702).isSupported) {
            // This runs only when the proxy does not handle the click.
            dialog.dismiss();
        }
    }

}
