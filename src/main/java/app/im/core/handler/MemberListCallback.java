/*
 * Forwards a member list produced by a background task to the observers of one conversation id;
 * the handler passed to the constructor is not kept.
 */
package app.im.core.handler;

import app.im.task.TaskCallback;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.sync.MessagesByConversationHandler;

import java.util.List;

public class MemberListCallback implements TaskCallback {
    public final String conversationId;

    public MemberListCallback(MessagesByConversationHandler handler, String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void onCallback(Object obj) {
        List list = (List) obj;
        ConversationObserverRegistry.getInstance().notifyMembers(conversationId, list);
    }
}
