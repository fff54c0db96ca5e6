/*
 * Handles clicks from the full reaction panel. The nothing holder key is ignored. The more holder
 * key collapses the panel back to the first line, and restores the menu and divider only when the
 * popup's showMenu is set. Any other key is reported to the popup's callback with 2 as the second
 * argument, and the popup is then dismissed.
 */
package reaction;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import app.chat.menu.listener.ReactionListener;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.chat.menu.reactPanel.ReactionPanel;

import java.util.Objects;

public class ReactionPanelCallback implements ReactionPanel.OnReactionClickListener {
    public final ReactionPopup panel;

    public ReactionPanelCallback(ReactionPopup panel) {
        this.panel = panel;
    }

    public void onReactionClick(String reaction) {
        if (PatchProxy.proxy(new Object[]{reaction}, this, null, false, 8888).isSupported) {
            return;
        }
        if (Objects.equals(reaction, "#android#reaction#show#nothing#holder")) {
            return;
        }
        if (Objects.equals(reaction, "#android#reaction#show#more#holder")) {
            // collapse the full panel back to the first line
            ReactionPopup popup = this.panel;
            // The collapse animates only when animateTransition is set, and the transition has to
            // start before the visibility changes below.
            if (popup.animateTransition) {
                TransitionManager.beginDelayedTransition((ViewGroup) popup.contentView, popup.createTransition());
            }
            this.panel.reactionPanelView.setVisibility(View.GONE);
            this.panel.firstLineView.setVisibility(View.VISIBLE);
            ReactionPopup currentPanel = this.panel;
            if (currentPanel.showMenu) {
                currentPanel.menuView.setVisibility(View.VISIBLE);
                this.panel.dividerView.setVisibility(View.VISIBLE);
            }
            ReactionPopup.Callback callback = this.panel.callback;
            if (callback != null) {
                ReactionListener reactionListener = (ReactionListener) callback;
            }
            return;
        }
        // When present, the callback must be a ReactionListener; dismissal follows even when no
        // callback is set.
        ReactionPopup.Callback selectCallback = this.panel.callback;
        if (selectCallback != null) {
            ((ReactionListener) selectCallback).onReactionSelected(reaction, 2);
        }
        this.panel.dismiss();
    }
}
