package app.im.core.handler;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.IMCMD;

import app.callback.ImResultCallback;
import app.im.readindex.ConversationListModel;
import app.im.task.TaskExecutor;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

/**
 * Marks a conversation read (MARK_CONVERSATION_READ): {@link MarkConversationReadTask} moves the
 * conversation's read index on this device and sends the new position to the server; the
 * conversation's observers are told of its new unread count.
 */
public class SendRequest extends BaseRequest<Conversation> {

    public SendRequest(ImResultCallback<Conversation> callback) {
        super(IMCMD.MARK_CONVERSATION_READ.getValue(), callback);
    }

    /** Marks the conversation read up to its last message. */
    public static void markRead(Conversation conversation) {
        if (conversation != null) {
            new SendRequest(null).markRead(conversation.getConversationId(), conversation.getLastMessageIndex());
        }
    }

    /** Moves the read index to readIndex; nothing is sent when it does not move forward. */
    public void markRead(String conversationId, long readIndex) {
        TaskExecutor.submit(new MarkConversationReadTask(this, conversationId, readIndex), result -> {
            if (result != null) {
                ConversationListModel.getInstance().notifyConversationChanged((Conversation) result, cmd);
            }
        });
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        return info.isResponseOk();
    }

    @Override
    public void handleResponse(ConversationMonitorInfo info, Runnable then) {
        if (info.isOk() && isSuccess(info)) {
            succeedWithResponse(null, info);
        } else {
            failWithResponse(info);
        }
        then.run();
    }
}
