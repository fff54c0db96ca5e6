package app.im.readindex;

import app.callback.ImResultCallback;
import app.im.task.TaskCallback;

public class SuccessForwarder implements TaskCallback {
    public final ImResultCallback callback;

    /**
     * The ConversationListModel argument is ignored; only the callback is kept.
     */
    public SuccessForwarder(ConversationListModel conversationManager, ImResultCallback operationCallback) {
        this.callback = operationCallback;
    }

    @Override // app.im.task.TaskCallback
    public void onCallback(Object obj) {
        // The task result is dropped; the callback always gets onSuccess(null).
        this.callback.onSuccess(null);
    }
}
