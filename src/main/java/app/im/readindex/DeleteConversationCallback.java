/*
 * Result callback for a pending conversation deletion. When the lookup fails or yields a null
 * conversation, it runs the stored delete request through a new ConversationDeleter. When a
 * conversation comes back, it only logs that the conversation was created again after deletion and
 * does not delete.
 */
package app.im.readindex;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.DeleteConversationRequest;

import app.im.core.handler.ConversationDeleter;
import app.callback.ImResultCallback;
import app.im.core.util.ImLogger;

public final class DeleteConversationCallback implements ImResultCallback {
    public final DeleteConversationRequest request;
    public final String cid;

    public DeleteConversationCallback(DeleteConversationRequest request, String cid) {
        this.request = request;
        this.cid = cid;
    }

    @Override
    public void onFailure(ImError imError) {
        new ConversationDeleter().deleteConversation(this.request);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success payload is cast to Conversation, so a payload of any other type throws
        // ClassCastException here.
        Conversation conversation = (Conversation) obj;
        if (conversation == null) {
            new ConversationDeleter().deleteConversation(this.request);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("WaitDelCon trigger, cid:");
        sb.append(this.cid);
        sb.append(" conversation ever created after deleted");
        ImLogger.info(sb.toString());
    }
}
