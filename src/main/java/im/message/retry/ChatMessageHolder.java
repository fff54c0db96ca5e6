package im.message.retry;

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem;

import menu.item.provider.MessageItemProvider;

/** The message item whose menu items a message menu's item provider shows. */
public final class ChatMessageHolder implements MessageItemProvider.MessageItemProviderHost {
    public final UserMsgItem<?> item;

    public ChatMessageHolder(UserMsgItem<?> item) {
        this.item = item;
    }
}
