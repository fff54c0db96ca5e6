/*
 * Receives the cursor computed by a background task. It then either notifies conversation
 * observers with no server round trip, or sends a request through the handler for older messages
 * of the stored conversation.
 */
package app.im.core.handler;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.RequestBody;

import app.im.task.TaskCallback;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.sync.MessagesByConversationHandler;
import app.im.core.util.ImLogger;

public class LoadHistoryCallback implements TaskCallback {
    public final MessagesByConversationHandler handler;
    public final String pageToken;
    public final Conversation conversation;

    public LoadHistoryCallback(MessagesByConversationHandler loader, String nextPageToken, Conversation conversation) {
        this.handler = loader;
        this.pageToken = nextPageToken;
        this.conversation = conversation;
    }

    @Override
    public void onCallback(final Object cursorO) {
        // The callback object must be a boxed Long; unboxing null would throw. A cursor of -1
        // means no request is made.
        long cursor = (long) cursorO;
        ImLogger.debug("LoadHistoryHandlerpull onCallback");
        if (cursor == -1) {
            // Passes the stored page token with a null list to the observers.
            ConversationObserverRegistry.getInstance().notifyMembers(pageToken, null);
        } else {
            // 向服务端请求更早的历史消息
            MessagesInConversationRequestBody.Builder builder = new MessagesInConversationRequestBody.Builder();
            builder.conversation_id = conversation.getConversationId();
            builder.conversation_short_id = conversation.getConversationShortId();
            builder.conversation_type = conversation.getConversationType();
            builder.direction = MessageDirection.OLDER;
            // The cursor becomes the anchor index, and direction OLDER asks for messages before
            // it.
            builder.anchor_index = cursor;
            MessagesInConversationRequestBody messagesBody = builder.build();
            RequestBody.Builder requestBuilder = new RequestBody.Builder();
            requestBuilder.messages_in_conversation_body = messagesBody;
            RequestBody requestBody = requestBuilder.build();
            // The conversation id travels as the request's extra argument.
            handler.send(conversation.getInboxType(), requestBody, null, conversation.getConversationId());
        }
    }
}
