/*
 * ReactionAdapter's click handlers cast their select callback to this class to reach the
 * ReactionPopup through its panel field.
 */
package reaction;

public class ReactionSelectHandler implements ReactionAdapter.ReactionSelectCallback {
    public final ReactionPopup panel;

    public ReactionSelectHandler(ReactionPopup panel) {
        this.panel = panel;
    }
}
