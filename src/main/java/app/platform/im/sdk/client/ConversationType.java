package app.platform.im.sdk.client;

/**
 * The IM conversation types, as the conversation model carries them.
 */
public final class ConversationType {
    public static final int SINGLE_CHAT = 1;
    public static final int GROUP_CHAT = 2;

    private ConversationType() {
    }
}
