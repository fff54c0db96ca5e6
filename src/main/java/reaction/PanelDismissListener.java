/*
 * Relays the PopupWindow's dismissal to the listener held in the popup's dismissListener field,
 * unless PatchProxy handles the call.
 */
package reaction;

import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public final ReactionPopup panel;

    public PanelDismissListener(ReactionPopup panel) {
        this.panel = panel;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ReactionPopup popup = this.panel;
        Objects.requireNonNull(popup);
        if (!PatchProxy.proxy(new Object[0], popup, null, false, 8911).isSupported) {
            PopupWindow.OnDismissListener onDismissListener = popup.dismissListener;
            // dismissListener is optional; when none is set, the dismissal is not reported any
            // further.
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }
}
