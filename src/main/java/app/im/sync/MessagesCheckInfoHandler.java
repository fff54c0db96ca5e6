/*
 * Receives the response to a check-info request for one conversation and passes the returned
 * check-info list, with this handler, to a CheckInfoTask on a shared executor.
 */
package app.im.sync;

import android.text.TextUtils;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessagesCheckInfo;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.core.handler.BaseRequest;
import app.im.task.ExecutorPool;

import java.util.List;

public class MessagesCheckInfoHandler extends BaseRequest {

    public boolean includeAll;
    public long fromTime;
    public long toTime;

    public MessagesCheckInfoHandler(boolean includeAll) {
        super(IMCMD.GET_MESSAGES_CHECKINFO_IN_CONVERSATION.getValue());
        this.includeAll = includeAll;
    }

    @Override
    public void handleResponse(ConversationMonitorInfo monitorInfo, Runnable finalTask) {
        // Both checks must pass: isSuccess covers the null chain read below, and isOk
        // covers the request outcome.
        if (this.isSuccess(monitorInfo) && monitorInfo.isOk()) {
            // The conversation id is the first request argument; no task starts when it is empty
            // or the list is null or empty.
            String conversationId = (String) monitorInfo.args[0];
            monitorInfo.request.inbox_type.intValue();
            List<MessagesCheckInfo> checkInfos = monitorInfo.response.body.get_messages_checkinfo_in_conversation_body.msgs_checkinfo_list;
            if (checkInfos != null && !checkInfos.isEmpty() && !TextUtils.isEmpty(conversationId)) {
                // Processing runs on the executor pool, so handleResponse returns before the check
                // infos are handled.
                ExecutorPool.getExecutor().execute(new CheckInfoTask(this, checkInfos, conversationId));
            }
        }

    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo monitorInfo) {
        return monitorInfo != null && monitorInfo.response != null && monitorInfo.response.body != null && monitorInfo.response.body.get_messages_checkinfo_in_conversation_body != null;
    }
}
