package app.im.readindex;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The conversations the IM layer knows: which of them are virtual (made on the device, not on the
 * server).
 */
public class ConversationManager2 {
    private static final ConversationManager2 INSTANCE = new ConversationManager2();
    public final Set<String> virtualConversations = ConcurrentHashMap.newKeySet();

    public static ConversationManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isVirtualConversation(String conversationId) {
        return conversationId != null && virtualConversations.contains(conversationId);
    }
}
