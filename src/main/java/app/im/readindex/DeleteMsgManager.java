package app.im.readindex;

/**
 * The IM layer's deletes of messages that wait to be carried out; PendingRequests is the owner of
 * their map's type (DeleteRequestTypeToken). Nothing in the app reads into either.
 */
public class DeleteMsgManager {
    public static class PendingRequests {
    }
}
