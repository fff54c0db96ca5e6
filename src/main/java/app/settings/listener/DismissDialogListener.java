/*
 * Reusable, stateless ActionDialog button handler that closes the dialog and ignores which button
 * was pressed.
 */
package app.settings.listener;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

/**
 * 可复用的关闭弹窗的点击事件
 */
public final class DismissDialogListener implements ActionDialog.ButtonClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(ActionDialog dialog, int which) {
        // The dialog stays open only if the PatchProxy check handles the call.
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, null,
                null, true, 280).isSupported) {
            dialog.dismiss();
        }
    }
}
