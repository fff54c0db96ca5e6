/*
 * Finishes a recall once the background recall task is done. A true result succeeds the handler
 * with the message and posts a RecallNotifier for its conversation; a false result fails the
 * handler with code -3001.
 */
package app.im.core.handler;

import android.text.TextUtils;

import com.bytedance.im.core.model.Message;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.task.TaskCallback;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;
import app.im.util.RecallNotifier;

public class RecallMessageCallback implements TaskCallback {
    //撤回消息处理器
    public final RecallMessageHandler handler;
    public final Message message;

    public RecallMessageCallback(RecallMessageHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onCallback(Object obj) {
        // The task result must be a non-null Boolean; unboxing null would throw.
        boolean ret = (boolean) obj;
        if (ret) {
            handler.succeed(message);

            ConversationObserverRegistry registry = ConversationObserverRegistry.getInstance();
            // The event is posted only when the message and its conversation id are present, but
            // succeed has already run in either case.
            if (message != null && !TextUtils.isEmpty(message.getConversationId())) {
                registry.postMessageEvent(message.getConversationId(), new RecallNotifier(registry, message));
            }
        } else {
            handler.failWithResponse(ConversationMonitorInfo.withCode(-3001));
        }
    }
}
