package reaction;

/**
 * Reaction selection callback holding the panel; ReactionAdapter casts to this type.
 */
public class ReactionSelectHandler implements ReactionAdapter.ReactionSelectCallback {
    public final ReactionPanel2 panel;

    public ReactionSelectHandler(ReactionPanel2 reactionPanel2) {
        this.panel = reactionPanel2;
    }
}
