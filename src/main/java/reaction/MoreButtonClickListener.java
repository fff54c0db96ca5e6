/*
 * Closes the owning ReactionPopup on click, unless PatchProxy reports that it handles the call.
 */
package reaction;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public final class MoreButtonClickListener implements View.OnClickListener {
    public final ReactionPopup panel;

    public MoreButtonClickListener(ReactionPopup panel) {
        this.panel = panel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReactionPopup popup = this.panel;
        Objects.requireNonNull(popup);
        if (!PatchProxy.proxy(new Object[]{view}, popup, null, false, 8914).isSupported) {
            popup.dismiss();
        }
    }
}
