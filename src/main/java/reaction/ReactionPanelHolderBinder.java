/*
 * Acts as a ReactionHolderView.Factory whose only state is the ReactionPopup it was built with.
 */
package reaction;

public final class ReactionPanelHolderBinder implements ReactionHolderView.Factory {
    public final ReactionPopup panel;

    public ReactionPanelHolderBinder(ReactionPopup panel) {
        this.panel = panel;
    }
}
