package reaction;

/**
 * A view that holds the reaction panel's content; its factory is given the panel.
 */
public interface ReactionHolderView {
    interface Factory {
    }
}
