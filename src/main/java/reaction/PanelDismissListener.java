package reaction;

import android.widget.PopupWindow;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

/**
 * Forwards popup dismissal to the panel's own dismissListener; with no listener set, dismissal
 * does nothing here.
 */
public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public final ReactionPopup panel;

    public PanelDismissListener(ReactionPopup panel2) {
        this.panel = panel2;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ReactionPopup reactionPanel2 = this.panel;
        Objects.requireNonNull(reactionPanel2);
        // Skipped entirely when PatchProxy takes the call.
        if (!PatchProxy.proxy(new Object[0], reactionPanel2, null, false, 8911).isSupported) {
            PopupWindow.OnDismissListener onDismissListener = reactionPanel2.dismissListener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }
}
