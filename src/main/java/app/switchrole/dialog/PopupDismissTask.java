/*
 * A Runnable that dismisses a menu popup window when run, so the dismissal can be handed to
 * anything that runs a Runnable. The patch proxy may take over the call first.
 */
package app.switchrole.dialog;

import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow;

public final class PopupDismissTask implements Runnable {
    public final MenuPopupWindow popupWindow;

    @Override // java.lang.Runnable
    public final void run() {
        // The field is read through its PopupWindow supertype, and dismiss is the platform
        // PopupWindow method.
        PopupWindow popupWindow = this.popupWindow;
        if (!PatchProxy.proxy(new Object[]{popupWindow}, null, null, true, 12564).isSupported) {
            popupWindow.dismiss();
        }
    }

    public PopupDismissTask(MenuPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
