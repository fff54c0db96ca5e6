package app.im.core.handler;

import com.bytedance.im.core.model.Conversation;

import java.util.List;

import app.callback.ImResultCallback;
import app.im.readindex.ConversationListModel;
import app.im.sync.MessagesByUserInitHandler;

/**
 * Asks the server for a conversation again, whole: the user's sync brings its info and every member
 * to the conversation manager; the callback, if any, hears the sync's conversations.
 */
public final class ConversationRefreshTask {
    public void refresh(String conversationId, ImResultCallback<List<Conversation>> callback) {
        Conversation known = ConversationListModel.getInstance().getConversation(conversationId);
        new MessagesByUserInitHandler(false, callback).sync(known == null ? 0 : known.getInboxType());
    }
}
