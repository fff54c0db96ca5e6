/*
 * Requests read indexes for messages from the server in batches of at most 100. Messages queued in
 * pendingMessages are flushed on the main thread when a message with what 100 reaches handler, and
 * the resulting read infos go to every MessageListListener. sendMessages can also be called
 * directly with another source, which decides which messages are kept.
 */
package app.im.core.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.im.core.listener.IMClient;
import app.callback.ImResultCallback;
import app.im.readindex.ImError;
import app.im.readindex.ListenerRegistry;
import app.im.readindex.MessageListListener;
import app.im.readindex.MessageReadInfo;
import app.im.sdk.core.internal.utils.ConversationObserverRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//消息同步管理器

public class MessageSyncManager {
    public static volatile MessageSyncManager instance;
    /**
     * Copy-on-write list: the loop in sendMessages iterates a snapshot, so additions during a
     * flush don't disturb it.
     */
    public List<com.bytedance.im.core.model.Message> pendingMessages = new CopyOnWriteArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                RequestDispatcher.getInstance();
                // Failures are ignored, so the read infos of those messages are delivered nowhere.
                MessageSyncManager.getInstance().sendMessages(pendingMessages, "on_get_ws_msg", new ImResultCallback<List<MessageReadInfo>>() {
                    @Override
                    public void onSuccess(List<MessageReadInfo> readIndexResults) {
                        List messages = readIndexResults;
                        for (MessageListListener listener : ListenerRegistry.getInstance().listeners) {
                            listener.onMessages(messages);
                        }
                    }

                    @Override
                    public void onFailure(ImError error) {
                    }
                });

                // sendMessages has already copied each message into its own batch lists, so
                // clearing here does not empty the requests already issued.
                pendingMessages.clear();
            }
        }
    };


    /**
     * Double-checked locking on the volatile field creates a single shared instance.
     */
    public static MessageSyncManager getInstance() {
        if (instance == null) {
            synchronized (MessageSyncManager.class) {
                if (instance == null) {
                    instance = new MessageSyncManager();
                }
            }
        }
        return instance;
    }

    public void sendMessages(List<com.bytedance.im.core.model.Message> messages, String source, ImResultCallback<List<MessageReadInfo>> listener) {
        TeamListState state = new TeamListState();
        List readyMessages = new ArrayList<>();
        List<com.bytedance.im.core.model.Message> localMsg = null;

        MessageBatchCallback batchCallback = new MessageBatchCallback(state, readyMessages, listener);
        List<List<com.bytedance.im.core.model.Message>> batchList = new ArrayList<>();
        for (com.bytedance.im.core.model.Message message : messages) {

            // For conv_update and sdk_init, only messages sent by the current user are kept; every
            // other source keeps all messages.
            if (source.equals("conv_update") || source.equals("sdk_init")) {
                if (message.getSender() != IMClient.getInstance().bridge.getUid()) {
                    continue;
                }
            } else if (source.equals("message_model")) {
                // 直接采用该消息
            } else if (source.equals("on_get_ws_msg")) {
                // 直接采用该消息
            }


            if (localMsg == null) {
                localMsg = new ArrayList<>();
            }
            localMsg.add(message);
            // 每100条消息分为一批
            if (localMsg.size() == 100) {
                batchList.add(localMsg);
                localMsg = null;
            }
        }


        for (List<com.bytedance.im.core.model.Message> batch : batchList) {
            // pendingBatches counts each request issued. Every request shares one
            // MessageBatchCallback with the same state, readyMessages and listener.
            state.pendingBatches++;
            BatchGetReadIndexHandler request = new BatchGetReadIndexHandler(batchCallback);
            request.requestReadIndex(batch, source);
        }

//        判断未满100条的消息，直接发送
        if (localMsg != null) {
            state.pendingBatches++;
            BatchGetReadIndexHandler request = new BatchGetReadIndexHandler(batchCallback);
            request.requestReadIndex(localMsg, source);
        }
    }


}
