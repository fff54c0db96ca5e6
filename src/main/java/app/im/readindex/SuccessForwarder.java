package app.im.readindex;

import app.im.client.callback.OperationCallback;
import app.im.core.task.TaskCallback;

public class SuccessForwarder implements TaskCallback<Object> {
    public final OperationCallback callback;

    /**
     * The ConversationManager argument is ignored; only the callback is kept.
     */
    public SuccessForwarder(ConversationManager conversationManager, OperationCallback operationCallback) {
        this.callback = operationCallback;
    }

    @Override // app.im.core.task.TaskCallback
    public void onResult(Object obj) {
        // The task result is dropped; the callback always gets onSuccess(null).
        this.callback.onSuccess(null);
    }
}
