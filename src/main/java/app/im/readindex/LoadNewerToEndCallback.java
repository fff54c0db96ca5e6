/*
 * Applies a loaded list of newer messages to a MessageModel. The list is reversed and inserted at
 * the front of the model's list, and the querying flag is cleared. Newer messages are then
 * requested, onLoadNewer is called, and the conversation is refreshed. An optional result callback
 * receives onSuccess(null) last.
 */
package app.im.readindex;

import com.bytedance.im.core.model.Message;

import app.callback.ImResultCallback;
import app.im.task.TaskCallback;
import app.im.core.util.ImLogger;

import java.util.Collections;
import java.util.List;

public class LoadNewerToEndCallback implements TaskCallback {
    public final MessageModel model;
    public final ImResultCallback callback;

    public LoadNewerToEndCallback(MessageModel model, ImResultCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onCallback(Object obj) {
        List<Message> messages = (List) obj;
        ImLogger.info("MessageModel onPerformLoadNewerToEnd onCallback");
        MessageModel model = this.model;
        // hasOlder is set to true on every callback, whatever the result size.
        model.hasOlder = true;
        ImLogger.info("MessageModel onPerformLoadNewerToEnd, result:" + messages.size());
        // The reverse happens in place, so the list passed in is itself reordered before insertion
        // at index 0.
        Collections.reverse(messages);
        model.messageList.addAll(0, messages);
        model.isLocalDbQuerying = false;
        model.requestNewerMessage();
        model.onLoadNewer(messages, true);
        model.refreshConversation(model.conversationId);
        ImResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
