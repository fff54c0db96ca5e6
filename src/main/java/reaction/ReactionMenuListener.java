/*
 * Links the menu adapter's callback to its ReactionPopup, which ReactionAdapterClickListener
 * reaches through the panel field.
 */
package reaction;

public final class ReactionMenuListener implements ReactionMenuAdapter.ReactionMenuCallback {
    public final ReactionPopup panel;

    public ReactionMenuListener(ReactionPopup panel) {
        this.panel = panel;
    }
}
