/*
 * Handles taps on the popup's menu cells. The cell's tag gives its position, and that position
 * indexes the popup's menuItems; the ReactionAction in that entry runs its model's listener with
 * the model, and then the popup is dismissed. The adapter's callback must be a
 * ReactionMenuListener, which is how the popup is reached; with no callback set, the tap does
 * nothing.
 */
package reaction;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import menu.item.MenuItemModel;
import menu.item.ReactionAction;

import java.util.Objects;

public final class ReactionAdapterClickListener implements View.OnClickListener {
    public final ReactionMenuAdapter menu;

    public ReactionAdapterClickListener(ReactionMenuAdapter adapter) {
        this.menu = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReactionMenuAdapter adapter = this.menu;
        Objects.requireNonNull(adapter);
        if (!PatchProxy.proxy(new Object[]{view}, adapter, null, false, 8871).isSupported) {
            ReactionMenuAdapter.ReactionMenuCallback reactionMenuCallback = adapter.callback;
            if (reactionMenuCallback != null) {
                // The tag is the Integer position that ReactionMenuAdapter.onBindViewHolder stores
                // on each cell.
                int intValue = ((Integer) view.getTag()).intValue();
                ReactionPopup popup = ((ReactionMenuListener) reactionMenuCallback).panel;
                Objects.requireNonNull(popup);
                if (!PatchProxy.proxy(new Object[]{view, new Integer(intValue)}, popup, null, false, 8898).isSupported) {
                    ReactionAction reactionAction = (ReactionAction) popup.menuItems.get(intValue).data;
                    Objects.requireNonNull(reactionAction);
                    if (!PatchProxy.proxy(new Object[0], reactionAction, null, false, 8811).isSupported) {
                        MenuItemModel menuItemModel = reactionAction.model;
                        menuItemModel.listener.invoke(menuItemModel);
                    }
                    // Dismissal runs even when PatchProxy takes over the action itself, because it
                    // sits outside that check.
                    popup.dismiss();
                }
            }
        }
    }
}
