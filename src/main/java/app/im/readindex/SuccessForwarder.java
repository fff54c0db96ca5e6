package app.im.readindex;

import app.callback.Callback2;
import app.im.task.TaskCallback;

public class SuccessForwarder implements TaskCallback {
    public final Callback2 callback;

    /**
     * The ConversationListModel argument is ignored; only the callback is kept.
     */
    public SuccessForwarder(ConversationListModel conversationManager, Callback2 operationCallback) {
        this.callback = operationCallback;
    }

    @Override // app.im.task.TaskCallback
    public void onCallback(Object obj) {
        // The task result is dropped; the callback always gets onSuccess(null).
        this.callback.onSuccess(null);
    }
}
