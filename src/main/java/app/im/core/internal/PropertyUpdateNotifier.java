/*
 * Carries one message's property change as a Runnable. The constructor only stores the registry,
 * the message and the before and after maps. run looks up the listeners of the message's
 * conversation when it executes, not when the object is built, so the listeners registered at that
 * moment are the ones told.
 */
package app.im.core.internal;

import com.bytedance.im.core.model.LocalPropertyItem;
import com.bytedance.im.core.model.Message;

import java.util.List;
import java.util.Map;

import app.im.readindex.MessageListener;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;

/**
 * Tells the message listeners of a message's conversation that its properties changed, with the
 * property items from before and after.
 */
public final class PropertyUpdateNotifier implements Runnable {
    public final ConversationObserverRegistry registry;
    public final Message message;
    public final Map<String, List<LocalPropertyItem>> oldProperties;
    public final Map<String, List<LocalPropertyItem>> newProperties;

    public PropertyUpdateNotifier(ConversationObserverRegistry registry, Message message,
            Map<String, List<LocalPropertyItem>> oldProperties, Map<String, List<LocalPropertyItem>> newProperties) {
        this.registry = registry;
        this.message = message;
        this.oldProperties = oldProperties;
        this.newProperties = newProperties;
    }

    @Override
    public void run() {
        List<MessageListener> listeners = registry.messageListeners.get(message.getConversationId());
        // A conversation with no registered list is skipped silently. Every listener in the list
        // receives the same two map objects, in list order.
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                listener.onGetModifyPropertyMsg(message, oldProperties, newProperties);
            }
        }
    }
}
