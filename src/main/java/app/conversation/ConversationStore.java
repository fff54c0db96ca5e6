/*
 * Keeps one lazily created shared instance holding thread-safe sets of listeners and observers and
 * a concurrent map of conversations keyed by string.
 */
package app.conversation;

import com.bytedance.im.core.model.Conversation;

import app.im.core.listener.IMClient;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationStore {
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed store.
     */
    public static volatile ConversationStore instance;

    public Set<Object> listeners = new CopyOnWriteArraySet<>();

    public Set<Object> observers = new CopyOnWriteArraySet<>();

    public Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    public static boolean isEnabled() {
        // Throws NullPointerException when the client has no options; otherwise the result is
        // false.
        Objects.requireNonNull(IMClient.getInstance().getOptions());
        return false;
    }

    public static ConversationStore getInstance() {
        if (instance == null) {
            synchronized (ConversationStore.class) {
                // Rechecked under the lock so two threads that both saw null create only one
                // store.
                if (instance == null) {
                    instance = new ConversationStore();
                }
            }
        }

        return instance;
    }
}
