/*
 * Click handler that dismisses the popup window it was built with, unless the patch proxy takes
 * the call.
 */
package app.calendar.ui.action;

import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;

public final class DismissPopupClickListener implements View.OnClickListener {
    /**
     * Popup held from construction, so each click dismisses this same window.
     */
    public final PopupWindow $popup;

    public DismissPopupClickListener(PopupWindow popupWindow) {
        this.$popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.$popup, it}, null, null, true, 2283).isSupported) {
            this.$popup.dismiss();
        }
    }
}
