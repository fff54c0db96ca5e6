// Stand-in for the IM SDK's delete of a conversation that waits to be carried out: the
// conversation it deletes.
package com.bytedance.im.core.model;

public class DeleteConversationRequest {
    public String conversationId;

    public DeleteConversationRequest(String conversationId) {
        this.conversationId = conversationId;
    }
}
