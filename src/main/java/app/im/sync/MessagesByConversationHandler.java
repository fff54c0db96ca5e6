/*
 * Pulls a conversation's message history from the server page by page, walking toward older
 * messages, and can count messages missing locally as repaired. requestMessages stores the
 * conversation id, start time, inbox type and request type in fields and sends a request anchored
 * at an index. handleResponse adds each page to fetchedCount, calls requestMessages again with
 * those stored fields while the page limit is not reached and the server reports more, and hands
 * each page to a background task. That task converts messages and tallies repairs in the shared
 * repairedCount and repairedMsgIds; only on the last page does it report repair metrics. Success
 * is delivered once, from the completion callback of the first page to finish.
 */
package app.im.sync;

import android.text.TextUtils;

import com.bytedance.im.core.internal.db.IMConversationDao;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.ClientMetricType;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.MessagesInConversationRequestBody;
import com.bytedance.im.core.proto.MessagesInConversationResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.ResponseBody;

import app.im.readindex.ConversationListModel;
import app.im.readindex.ConvertResult;
import app.im.readindex.ImError;
import app.callback.ImResultCallback;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.core.handler.BaseRequest;
import app.im.core.handler.MessageConverter;
import app.im.task.BackgroundTask;
import app.im.task.TaskCallback;
import app.im.task.TaskExecutor;
import app.im.sdk.core.client.json.GsonHolder;
import app.im.core.util.ImLogger;
import app.lib.im.sdk.stats.ConversationStats;
import app.im.sdk.core.metrics.DbMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessagesByConversationHandler extends BaseRequest<MessageBody> {
    public boolean isUnread;
    /**
     * Set when the first non-empty page arrives and cleared by the first completion callback, so
     * later pages do not deliver success again.
     */
    public boolean pendingRefresh = false;
    public String conversationId;
    public long startTime;
    public int inboxType;
    public int requestType;
    /**
     * Only the value 1000 makes the background task collect converted messages outside the repair
     * case.
     */
    public int filterType = -1;
    /**
     * Running total across all pages of one pull; it is not reset between pages, so the whole pull
     * is compared against pageSize.
     */
    public int fetchedCount;
    public int pageSize;
    public boolean repairEnabled;
    public int conversationTypeFilter;
    /**
     * minIndex and maxIndex are inclusive bounds on a message's index; only messages inside them
     * can count as repaired.
     */
    public long minIndex;
    public long maxIndex;
    public long requestStartMillis;
    public boolean isRetry;
    /**
     * Counts repairs across all pages, while repairedMsgIds keeps only the first 50 ids; for
     * example, 70 repairs give a count of 70 and 50 ids.
     */
    public int repairedCount;
    public List<Long> repairedMsgIds;

    public MessagesByConversationHandler(int requestType, ImResultCallback<MessageBody> callback) {
        // Paging and repair are off here: with pageSize 0, any non-empty page already makes
        // fetchedCount at least 1, so no follow-up page is requested.
        this(requestType, false, 0, 0, 0, 0, 0, false, false, callback);
    }

    public MessagesByConversationHandler(int requestType, boolean isUnread, int pageSize, int conversationTypeFilter, long minIndex, long maxIndex, long requestStartMillis, boolean repairEnabled, boolean isRetry, ImResultCallback<MessageBody> callback) {
        super(IMCMD.GET_MESSAGES_BY_CONVERSATION.getValue(), callback);
        this.isUnread = isUnread;
        this.pageSize = pageSize;
        this.repairEnabled = repairEnabled;
        this.conversationTypeFilter = conversationTypeFilter;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.requestStartMillis = requestStartMillis;
        this.isRetry = isRetry;
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public void handleResponse(ConversationMonitorInfo monitorInfo, Runnable finalTask) {
        if (monitorInfo.isOk() && monitorInfo.response.body != null && monitorInfo.response.body.messages_in_conversation_body != null) {

            ResponseBody responseBody = monitorInfo.response.body;
            MessagesInConversationResponseBody body = responseBody.messages_in_conversation_body;
            final List<MessageBody> messages = body.messages;
            if (messages != null && !messages.isEmpty()) {
                // Only the first non-empty page arms pendingRefresh, because fetchedCount is still
                // 0 only then.
                if (this.fetchedCount == 0) {
                    this.pendingRefresh = true;
                }
                this.fetchedCount += messages.size();
                boolean hasNextPage = false;
                // keep pulling older pages until the page size is reached or the server has no more
                if (this.fetchedCount < this.pageSize && body.has_more) {
                    // The next request reuses the stored fields and anchors at this page's first
                    // message index; with pageSize 50 and pages of 20, fetchedCount goes 20, 40,
                    // 60, so the third page stops paging and is the one where finishedLoadHistory
                    // is true.
                    this.requestMessages(this.requestType, this.conversationId, this.startTime, this.inboxType, messages.get(0).index_in_conversation);

                    hasNextPage = true;
                }
                final boolean finishedLoadHistory = !hasNextPage;
                final Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        List<Message> realMessageList = new ArrayList<>();
                        for (MessageBody messageBody : messages) {
                            Message localMsg;
                            // Null bodies and bodies with status 1 are skipped entirely.
                            if (messageBody != null && (messageBody.status == null || messageBody.status != 1)) {
                                // A null localMsg here is one of the conditions for counting the
                                // message as repaired below.
                                localMsg = IMConversationDao.A(messageBody.server_message_id);
                                ConvertResult convResult = MessageConverter.convert(messageBody, true, 1);
                                // a message inside the checked index range that is missing locally counts as repaired
                                if (MessagesByConversationHandler.this.repairEnabled && convResult != null && convResult.message != null && localMsg == null && convResult.message.getIndex() >= MessagesByConversationHandler.this.minIndex && convResult.message.getIndex() <= MessagesByConversationHandler.this.maxIndex) {
                                    ImLogger.info("PullConversationMsgHandler miss msg body =" + messageBody + " result = " + convResult.message);
                                    MessagesByConversationHandler.this.repairedCount++;
                                    if (MessagesByConversationHandler.this.repairedMsgIds == null) {
                                        MessagesByConversationHandler.this.repairedMsgIds = new ArrayList<>();
                                    }
                                    // Past 50 repairs the id list stops growing while
                                    // repairedCount keeps counting.
                                    if (MessagesByConversationHandler.this.repairedCount <= 50) {
                                        MessagesByConversationHandler.this.repairedMsgIds.add(convResult.message.getMsgId());
                                    }
                                    realMessageList.add(convResult.message);
                                } else if (MessagesByConversationHandler.this.filterType == 1000) {
                                    if (convResult == null) {
                                        continue;
                                    }
                                    if (convResult.message != null) {
                                        realMessageList.add(convResult.message);
                                    }
                                }
                            }
                        }
                        // Stays empty unless at least one repair was recorded; if serialization
                        // throws, the error is logged and the empty string is what gets reported.
                        String repairedMsgIdsStr = "";
                        if (MessagesByConversationHandler.this.repairedMsgIds != null && MessagesByConversationHandler.this.repairedCount > 0) {
                            try {
                                repairedMsgIdsStr = GsonHolder.gson.toJson(MessagesByConversationHandler.this.repairedMsgIds);
                            } catch (Throwable e) {
                                ImLogger.error("imsdk", "report repaired_msg_count", e);
                            }
                        }
                        // Reported only on the final page, so the metric carries the cumulative
                        // repairedCount of the whole pull.
                        if (finishedLoadHistory && MessagesByConversationHandler.this.repairEnabled && MessagesByConversationHandler.this.repairedCount > 0) {
                            HashMap<String, String> tags = new HashMap<String, String>();
                            tags.put("conversation_id", MessagesByConversationHandler.this.conversationId);
                            tags.put("repaired_msg_count", String.valueOf(MessagesByConversationHandler.this.repairedCount));
                            if (MessagesByConversationHandler.this.repairedMsgIds != null) {
                                try {
                                    tags.put("repaired_msg_ids", repairedMsgIdsStr);
                                } catch (Throwable e) {
                                    ImLogger.error("imsdk", "report repaired_msg_count", e);
                                }
                            }
                            DbMonitor.getInstance().reportMetric(ClientMetricType.COUNTER, "msg_repair_performed", 1L, tags);
                        }
                        // Repair stats are reported on the final page even with zero repairs; the
                        // conversation is looked up in memory first, then in the database, and the
                        // report is skipped if neither has it. Elapsed time is measured from
                        // requestStartMillis.
                        if (finishedLoadHistory && MessagesByConversationHandler.this.repairEnabled) {
                            Conversation conv = ConversationListModel.getInstance().getConversation(MessagesByConversationHandler.this.conversationId);
                            if (conv == null) {
                                conv = IMConversationDao.getConversation(MessagesByConversationHandler.this.conversationId);
                            }
                            if (conv != null) {
                                ConversationStats.reportRepair(MessagesByConversationHandler.this.conversationId, conv.getConversationType(), repairedMsgIdsStr, MessagesByConversationHandler.this.conversationTypeFilter, MessagesByConversationHandler.this.repairedCount, MessagesByConversationHandler.this.isUnread, System.currentTimeMillis() - MessagesByConversationHandler.this.requestStartMillis, MessagesByConversationHandler.this.isRetry);
                            }
                        }
                    }
                };
                // Conversion and reporting run as a background task, and success is delivered only
                // from the completion callback after that page's task has finished.
                TaskExecutor.submit(new BackgroundTask() {
                    @Override
                    public Object call() {
                        task.run();
                        return null;
                    }
                }, new TaskCallback() {
                    @Override
                    public void onCallback(Object o) {
                        // Only the first callback to run finds the flag set; it reports success
                        // with the last message of its own page.
                        if (MessagesByConversationHandler.this.pendingRefresh) {
                            MessagesByConversationHandler.this.pendingRefresh = false;
                            MessagesByConversationHandler.this.succeed(messages.get(messages.size() - 1));
                        }

                    }
                });

            } else if (this.fetchedCount == 0) {
                // A null or empty first page reports success with null. An empty follow-up page
                // reports nothing more, since an earlier page already reports success.
                this.succeed(null);
            }
        } else {
            // A failed request or a missing messages body ends the pull with a failure.
            this.failWithResponse(monitorInfo);
        }
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo monitorInfo) {
        ResponseBody responseBody = monitorInfo.response.body;
        // Checks only that the response body and its messages part are present, not the request
        // status; handleResponse additionally requires isOk.
        return responseBody != null && responseBody.messages_in_conversation_body != null;
    }

    public void requestMessages(int requestType, String conversationId, long startTime, int inboxType, long currentLeastIndex) {
        // A null or empty id fails through the callback with code -1015, and no request is sent.
        if (TextUtils.isEmpty(conversationId)) {
            ImError error = ImError.fromMonitorInfo(ConversationMonitorInfo.withCode(-1015));
            if (this.callback != null) {
                this.callback.onFailure(error);
            }

        } else {
            // Negative anchors are clamped to 0.
            long indexInConversation = currentLeastIndex < 0L ? 0L : currentLeastIndex;
            // Stored so handleResponse can request the next page with the same parameters.
            this.conversationId = conversationId;
            this.startTime = startTime;
            this.inboxType = inboxType;
            this.requestType = requestType;
            MessagesInConversationRequestBody.Builder bodyBuilder = new MessagesInConversationRequestBody.Builder();
            bodyBuilder.conversation_id = this.conversationId;
            bodyBuilder.start_time = this.startTime;
            bodyBuilder.inbox_type = this.inboxType;
            // Every page is requested toward older messages from the anchor index.
            bodyBuilder.direction = MessageDirection.OLDER;
            bodyBuilder.anchor_index = indexInConversation;
            MessagesInConversationRequestBody body = bodyBuilder.build();
            RequestBody.Builder builder = new RequestBody.Builder();
            builder.messages_in_conversation_body = body;
            this.send(requestType, builder.build(), null);

        }
    }
}
