/*
 * Button handler for an ActionDialog that dismisses the dialog and then, if the shared
 * DialogConfig holds a listener, treats that listener as a NoOpListener. When PatchProxy.proxy
 * reports the call as supported, both steps are skipped.
 */
package app.ui.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.dialog.ActionDialog;
import app.main.frame.actions.bubble.NoOpListener;
import app.main.frame.actions.bubble.PermissionFragment;

public final class DismissCallback implements ActionDialog.ButtonClickListener {

    public final DialogConfig config;

    @Override
    public final void onClick(ActionDialog action, int code) {
        Object[] args = new Object[]{config, action, code};
        PatchProxyResult result = PatchProxy.proxy(args, null, null, true, 15029);
        if (!result.isSupported) {
            action.dismiss();

            Payload listener = config.listener;
            if (listener != null) {
                // Any Payload other than a NoOpListener makes this cast throw ClassCastException.
                NoOpListener noOpListener = (NoOpListener) listener;
                PermissionFragment.Companion companion = PermissionFragment.Companion;
            }
        }

    }

    public DismissCallback(DialogConfig config) {
        this.config = config;
    }
}
