/*
 * When run, looks up the registry's listener list for the message's conversation id and calls
 * onRecallMessage on each in order, on whichever thread runs this Runnable.
 */
package app.im.util;

import com.bytedance.im.core.model.Message;

import java.util.List;

import app.im.readindex.MessageListener;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;

/**
 * Tells the message listeners of a recalled message's conversation that it was recalled.
 */
public final class RecallNotifier implements Runnable {
    public final ConversationObserverRegistry registry;
    public final Message message;

    public RecallNotifier(ConversationObserverRegistry registry, Message message) {
        this.registry = registry;
        this.message = message;
    }

    @Override
    public void run() {
        List<MessageListener> listeners = registry.messageListeners.get(message.getConversationId());
        // A null list means no listener was registered for that id, and nothing is told.
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                listener.onRecallMessage(message);
            }
        }
    }
}
