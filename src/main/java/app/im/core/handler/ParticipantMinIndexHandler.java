/*
 * Requests the minimum indexes of a conversation's participants. It hands the returned list to the
 * request's listener, or fails with the response. Each reply, success or not, is reported to
 * monitoring tagged with the conversation id and type.
 */
package app.im.core.handler;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ParticipantMinIndex;
import com.bytedance.im.core.proto.Response;

import app.callback.ImResultCallback;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.platform.im.sdk.monitor.StatEvent;

import java.util.List;

public class ParticipantMinIndexHandler extends BaseRequest<List<ParticipantMinIndex>> {
    public ParticipantMinIndexHandler(ImResultCallback<List<ParticipantMinIndex>> listener) {
        super(IMCMD.GET_CONVERSATION_PARTICIPANTS_MIN_INDEX_V3.getValue(), listener);
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo info) {
        // Success needs a response whose body carries participants_min_index_body; the indexes
        // list inside may still be null.
        if (info == null || info.response == null) {
            return false;
        }
        Response response = info.response;
        if (response.body == null || response.body.participants_min_index_body == null) {
            return false;
        }
        return true;
    }

    @Override
    public void handleResponse(ConversationMonitorInfo info, Runnable runnable) {
        boolean success = info.isOk() && isSuccess(info);
        // args[0] must be the Conversation the request was sent for. It is read before the success
        // check because the report below needs it in both branches.
        Conversation conversation = (Conversation) info.args[0];
        String conversationId = conversation.getConversationId();
        if (success) {
            succeed(info.response.body.participants_min_index_body.indexes);
        } else {
            failWithResponse(info);
        }
        StatEvent event = IMUtils.buildMonitorReport(info, success);
        event.extras.put("conversation_id", conversationId);
        Integer type = conversation.getConversationType();
        event.metrics.put("conversation_type", type);
        event.report();
    }
}
