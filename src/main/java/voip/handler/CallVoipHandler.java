/*
 * Sends a call request built from a channel id, callee ids, a call type, an optional conversation
 * id and optional referenced users. The response is read back as call extension 2012, the same
 * number used to build the request. isSuccess requires that extension with a success status.
 * handleResponse then turns its VoipInfo into a VoipCallSession that also carries the returned
 * callee ids, and reports a monitor result in every case.
 */
package voip.handler;

import android.text.TextUtils;

import com.bytedance.im.core.proto.CallVoipRequestBody;
import com.bytedance.im.core.proto.CallVoipResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.VoipInfo;
import com.bytedance.im.core.proto.VoipStatusCode;
import com.bytedance.im.core.proto.VoipType;
import com.squareup.wire.internal.Internal;

import app.im.core.handler.PostLoadTask;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import voip.model.VoipCallSession;

import java.util.List;

public class CallVoipHandler extends PostLoadTask<VoipCallSession> {

    static {
        CallVoipRequestBody.registerAdapter();
        CallVoipResponseBody.registerAdapter();
    }

    public CallVoipHandler() {
        super(IMCMD.CALL_VOIP.getValue());
    }

    @Override
    public void handleResponse(ConversationMonitorInfo monitorInfo, Runnable onSuccess) {
        // Success needs both the status check and monitorInfo.isOk. The cast below runs only after
        // isSuccess has confirmed the extension is present.
        boolean success = isSuccess(monitorInfo)
                && monitorInfo.isOk();
        if (success) {
            CallVoipResponseBody body = (CallVoipResponseBody) monitorInfo.response.body.getExtension(2012);
            VoipInfo info = body.info;
            List<Long> calleeIds = body.callee_ids;
            VoipCallSession callSession = VoipCallSession.fromVoipInfo(info);
            // fromVoipInfo returns null for missing info, and succeed is then called with null.
            if (callSession != null) {
                callSession.calleeIds = calleeIds;
            }
            succeed(callSession);
        } else {
            failWithResponse(monitorInfo);
        }
        // The report uses the same success flag, after either branch.
        IMUtils.buildMonitorReport(monitorInfo, success)
                .report();
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo monitorInfo) {
        Response response = monitorInfo.response;
        if (response == null || response.body == null) {
            return false;
        }
        CallVoipResponseBody body = (CallVoipResponseBody) response.body.getExtension(2012);
        return body != null
                && body.status != null && body.status.intValue() == VoipStatusCode.SUCCESS.getValue();
    }

    public void sendVoipRequest(String channelId,
                                List<Long> calleeIds,
                                List<Long> refChannelUsers,
                                VoipType vType,
                                String conId) {
        CallVoipRequestBody.CallVoipRequestBodyBuilder builder = new CallVoipRequestBody.CallVoipRequestBodyBuilder();
        builder.channelId = channelId;
        // calleeIds must be non-null and free of null elements, or this check throws before
        // anything is sent.
        Internal.checkElementsNotNull(calleeIds);
        builder.calleeIds = calleeIds;
        builder.vType = vType;

        // conId is set only when it is non-empty.
        if (!TextUtils.isEmpty(conId)) {
            builder.conId = conId;
        }

        // refChannelUsers may be null and is then left out. When it is present, it must hold no
        // null elements.
        if (refChannelUsers != null) {
            Internal.checkElementsNotNull(refChannelUsers);
            builder.refChannelUsers = refChannelUsers;
        }
        CallVoipRequestBody body = builder.build();
        RequestBody.Builder requestBuilder = new RequestBody.Builder();
        requestBuilder.addExtension(2012, CallVoipRequestBody.ADAPTER, body);
        send(0, requestBuilder.build(), null);
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }
}
