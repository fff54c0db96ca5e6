package app.im.readindex;

/**
 * The IM layer's deletes of conversations that wait to be carried out; PendingDeletes is the owner
 * of their map's type (DeleteRequestMapToken). Nothing in the app reads into either.
 */
public class DeleteConversationManager {
    public static class PendingDeletes {
    }
}
