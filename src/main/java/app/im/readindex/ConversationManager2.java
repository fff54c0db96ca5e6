package app.im.readindex;

import com.bytedance.im.core.model.Conversation;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversations the IM layer knows, by id, and which of them are virtual (made on the device,
 * not on the server); a changed conversation is kept and its observers are told.
 */
public class ConversationManager2 {
    private static final ConversationManager2 INSTANCE = new ConversationManager2();
    public final Set<String> virtualConversations = ConcurrentHashMap.newKeySet();
    public final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    public final List<ConversationChangeListener> observers = new CopyOnWriteArrayList<>();

    public static ConversationManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isVirtualConversation(String conversationId) {
        return conversationId != null && virtualConversations.contains(conversationId);
    }

    public Conversation getConversation(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    /** Keeps the conversation as changed and tells the observers, with the kind of change. */
    public void notifyConversationChanged(Conversation conversation, int reason) {
        conversations.put(conversation.getConversationId(), conversation);
        for (ConversationChangeListener observer : observers) {
            observer.onUpdateConversation(conversation, reason);
        }
    }
}
