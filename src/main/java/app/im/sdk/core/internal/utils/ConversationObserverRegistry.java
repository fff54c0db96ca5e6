package app.im.sdk.core.internal.utils;

/**
 * The registry of the IM layer's conversation observers.
 */
public class ConversationObserverRegistry {
    private static final ConversationObserverRegistry instance = new ConversationObserverRegistry();

    public static ConversationObserverRegistry getInstance() {
        return instance;
    }
}
