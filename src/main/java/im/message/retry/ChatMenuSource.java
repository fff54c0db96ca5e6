package im.message.retry;

import app.chat.menu.MessageMenu;

import com.zalvolia.android.ecp.im.impl.chat.adapter.ChatAdapter;
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem;

/** The adapter and the message item a message menu is opened on. */
public final class ChatMenuSource implements MessageMenu.MenuHost {
    public final ChatAdapter adapter;
    public final UserMsgItem<?> item;

    public ChatMenuSource(ChatAdapter adapter, UserMsgItem<?> item) {
        this.adapter = adapter;
        this.item = item;
    }
}
