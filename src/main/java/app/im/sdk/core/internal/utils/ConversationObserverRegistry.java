package app.im.sdk.core.internal.utils;

import app.im.readindex.ConvReadInfoListener;
import app.im.readindex.ConversationCallback;
import app.im.readindex.ConversationChangeListener;
import app.im.readindex.ListenerRegistry;
import app.im.readindex.MessageListListener;
import app.im.readindex.MessageListener;

import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.model.Message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry of the IM layer's conversation observers: the observers of each conversation's
 * members, and the member events that reach them.
 */
public class ConversationObserverRegistry {
    private static final ConversationObserverRegistry instance = new ConversationObserverRegistry();

    public final Map<String, List<ConversationChangeListener>> memberObservers = new ConcurrentHashMap<>();

    /** Told when conversations' read state changes. */
    public final List<ConvReadInfoListener> observers = new CopyOnWriteArrayList<>();

    /** The app's global observers of conversations and messages (set by the app's IM init). */
    public ConversationChangeListener conversationObserver;

    public MessageListener messageObserver;

    /** The message listeners and conversation callbacks of each open conversation, by its id. */
    public final Map<String, List<MessageListener>> messageListeners = new ConcurrentHashMap<>();

    public final Map<String, List<ConversationCallback>> conversationListeners = new ConcurrentHashMap<>();

    public static ConversationObserverRegistry getInstance() {
        return instance;
    }

    /** Runs a message event of the conversation, which tells its message listeners. */
    public void postMessageEvent(String conversationId, Runnable event) {
        event.run();
    }

    /** Runs a member event of the conversation, which tells its member observers. */
    public void postMemberEvent(String conversationId, Runnable event) {
        event.run();
    }

    /** Hands a loaded member list (null when none was loaded) to the member observers of the id. */
    public void notifyMembers(String conversationId, List<Member> members) {
        List<ConversationChangeListener> observers = memberObservers.get(conversationId);
        if (observers != null) {
            for (ConversationChangeListener observer : observers) {
                observer.onLoadMember(conversationId, members);
            }
        }
    }

    /** Hands the messages that came to the message list listeners (ListenerRegistry), as they are. */
    public void notifyMessages(List messages) {
        for (MessageListListener listener : ListenerRegistry.getInstance().listeners) {
            listener.onMessages(messages);
        }
    }

    /** Tells the message listeners of the messages' conversation that the messages were kept (inserted or updated). */
    public void notifyInserted(List<Message> messages, Map<String, Map<String, String>> extras, int reason) {
        if (messages.isEmpty()) {
            return;
        }
        List<MessageListener> listeners = messageListeners.get(messages.get(0).getConversationId());
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                listener.onUpdateMessage(messages, extras, reason);
            }
        }
    }
}
