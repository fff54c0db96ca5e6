/*
 * Sends a recall request for a message. When the transport reports OK, it runs RecallMessageTask
 * on a background thread, and RecallMessageCallback decides success from the task result.
 */
package app.im.core.handler;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.IMCMD;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.task.TaskExecutor;

/**
 * 撤回消息
 */
public final class RecallMessageHandler extends BaseRequest<Message> {

    public RecallMessageHandler() {
        super(IMCMD.RECALL_MESSAGE.getValue());
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        // Any body is accepted; the outcome depends only on info.isOk() and the task result.
        return true;
    }

    @Override
    public void handleResponse(final ConversationMonitorInfo info, Runnable finish) {
        final Message message = (Message) info.args[0];
        if (info.isOk()) {
            TaskExecutor.submit(new RecallMessageTask(this, message), new RecallMessageCallback(this, message));
        } else {
            failWithResponse(info);
        }
    }
}
