package app.im.core.handler;

import java.util.List;

import app.callback.ImResultCallback;
import app.im.readindex.ImError;
import app.im.readindex.MessageReadInfo;

/**
 * Collects the read infos of each batch of one MessageSyncManager.sendMessages call; once every
 * batch has answered, the listener gets them all (a failed batch adds none).
 */
public class MessageBatchCallback implements ImResultCallback<List<MessageReadInfo>> {
    public final TeamListState state;
    public final List<MessageReadInfo> readyMessages;
    public final ImResultCallback<List<MessageReadInfo>> listener;

    public MessageBatchCallback(TeamListState state, List<MessageReadInfo> readyMessages, ImResultCallback<List<MessageReadInfo>> listener) {
        this.state = state;
        this.readyMessages = readyMessages;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<MessageReadInfo> result) {
        synchronized (state) {
            readyMessages.addAll(result);
            finishBatch();
        }
    }

    @Override
    public void onFailure(ImError error) {
        synchronized (state) {
            finishBatch();
        }
    }

    private void finishBatch() {
        state.pendingBatches--;
        if (state.pendingBatches == 0 && listener != null) {
            listener.onSuccess(readyMessages);
        }
    }
}
