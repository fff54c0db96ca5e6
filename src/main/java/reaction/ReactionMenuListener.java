package reaction;

/**
 * Callback for ReactionMenuAdapter; ReactionAdapterClickListener casts to this type to reach
 * panel.
 */
public final class ReactionMenuListener implements ReactionMenuAdapter.ReactionMenuCallback {
    public final ReactionPanel2 panel;

    public ReactionMenuListener(ReactionPanel2 panel2) {
        this.panel = panel2;
    }
}
