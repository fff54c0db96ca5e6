/*
 * Shared, stateless handler for an ActionDialog button that dismisses the dialog whatever button
 * index is passed.
 */
package app.settings.listener;

import com.bytedance.hotfix.PatchProxy;

import app.dialog.ActionDialog;

/**
 * 取消退出登录，可复用的点击事件
 */
public final class CancelDialogListener implements ActionDialog.ButtonClickListener {

    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(ActionDialog dialog, int which) {
        // Skipped entirely when the PatchProxy check reports the call as handled.
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, null,
                null, true, 284).isSupported) {
            dialog.dismiss();
        }
    }
}
