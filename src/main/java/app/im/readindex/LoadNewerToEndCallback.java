package app.im.readindex;

import com.bytedance.im.core.model.Message;

import app.callback.Callback2;
import app.im.task.TaskCallback;
import app.im.core.util.ImLogger;

import java.util.Collections;
import java.util.List;

/**
 * Appends the LoadNewerToEndTask result to the model, then triggers a newer-message request and a
 * refresh.
 */
public class LoadNewerToEndCallback implements TaskCallback {
    public final MessageModel model;
    public final Callback2 callback;

    public LoadNewerToEndCallback(MessageModel model2, Callback2 callback2) {
        this.model = model2;
        this.callback = callback2;
    }

    @Override
    public void onCallback(Object obj) {
        List<Message> messages = (List) obj;
        ImLogger.info("MessageModel onPerformLoadNewerToEnd onCallback");
        MessageModel model2 = this.model;
        // hasOlder is set to true after every such load, even for an empty result.
        model2.hasOlder = true;
        ImLogger.info("MessageModel onPerformLoadNewerToEnd, result:" + messages.size());
        // Reversed in place, so messageList and onLoadNewer both see the opposite of the task's
        // order.
        Collections.reverse(messages);
        model2.messageList.addAll(0, messages);
        model2.isLocalDbQuerying = false;
        model2.requestNewerMessage();
        model2.onLoadNewer(messages, true);
        model2.refreshConversation(model2.conversationId);
        Callback2 callback2 = this.callback;
        // The callback is optional, and success always carries null.
        if (callback2 != null) {
            callback2.onSuccess(null);
        }
    }
}
