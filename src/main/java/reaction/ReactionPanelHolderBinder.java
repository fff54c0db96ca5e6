package reaction;

/**
 * Holds the panel for the holder view factory; nothing else here.
 */
public final class ReactionPanelHolderBinder implements ReactionHolderView.Factory {
    public final ReactionPanel2 panel;

    public ReactionPanelHolderBinder(ReactionPanel2 panel2) {
        this.panel = panel2;
    }
}
