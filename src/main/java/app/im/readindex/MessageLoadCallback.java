package app.im.readindex;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.ParticipantReadIndex;

import java.util.List;

import app.callback.ImResultCallback;
import app.im.task.TaskExecutor;

/**
 * Sends the members' loaded read indexes on to OrderIndexTask and then MessageQueryCallback. The
 * original callback only receives the final outcome.
 */
public class MessageLoadCallback implements ImResultCallback<List<ParticipantReadIndex>> {

    public final MessageModel manager;
    public final Message message;
    public final ImResultCallback callback;

    public MessageLoadCallback(MessageModel manager, Message message, ImResultCallback callback) {
        this.manager = manager;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onFailure(ImError error) {
        // Failures skip the index lookup and are handed to the manager along with the original
        // callback.
        manager.handleLoadFailure(message, callback);
    }

    @Override
    public void onSuccess(List<ParticipantReadIndex> result) {
        TaskExecutor.submit(new OrderIndexTask(this, result), new MessageQueryCallback(this));
    }
}
