package reaction;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

/**
 * A click on the more button only dismisses the panel, unless PatchProxy handles the click.
 */
public final class MoreButtonClickListener implements View.OnClickListener {
    public final ReactionPopup panel;

    public MoreButtonClickListener(ReactionPopup panel2) {
        this.panel = panel2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReactionPopup reactionPanel2 = this.panel;
        Objects.requireNonNull(reactionPanel2);
        if (!PatchProxy.proxy(new Object[]{view}, reactionPanel2, null, false, 8914).isSupported) {
            reactionPanel2.dismiss();
        }
    }
}
