/*
 * Sends a call update, sets its callback through the constructor, and reads the reply as extension
 * 2013. isSuccess only checks that this extension is present. The status code is judged inside
 * handleResponse: SUCCESS turns the VoipInfo into a VoipCallSession for succeed. Any other status
 * builds an ImError whose code is that status.
 */
package voip.handler;

import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.UpdateVoipRequestBody;
import com.bytedance.im.core.proto.UpdateVoipResponseBody;
import com.bytedance.im.core.proto.VoipInfo;
import com.bytedance.im.core.proto.VoipStatusCode;

import app.callback.ImResultCallback;
import app.im.core.handler.PostLoadTask;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import app.im.readindex.ImError;
import im.sdk.util.IMUtils;
import voip.model.VoipCallSession;

public class UpdateVoipHandler extends PostLoadTask<VoipCallSession> {

    static {
        UpdateVoipRequestBody.registerAdapter();
        UpdateVoipResponseBody.registerAdapter();
    }

    public UpdateVoipHandler(ImResultCallback<VoipCallSession> callback) {
        super(IMCMD.UPDATE_VOIP.getValue(), callback);
    }

    @Override
    public void handleResponse(ConversationMonitorInfo monitorInfo, Runnable onSuccess) {
        boolean success = isSuccess(monitorInfo)
                && monitorInfo.isOk();
        if (success) {
            // Reaching this cast means isSuccess found the extension, so body is non-null.
            UpdateVoipResponseBody body = (UpdateVoipResponseBody) monitorInfo.response.body.getExtension(2013);
            if (body.status_code == VoipStatusCode.SUCCESS) {
                VoipInfo info = body.info;
                VoipCallSession callSession = VoipCallSession.fromVoipInfo(info);
                succeed(callSession);

            } else {
                // An error status goes to the callback directly instead of through
                // failWithResponse, and nothing happens when there is no callback.
                ImError error = ImError.fromMonitorInfo(monitorInfo);
                error.code = body.status_code.getValue();
                ImResultCallback<VoipCallSession> callback = this.callback;
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        } else {
            failWithResponse(monitorInfo);
        }
        // The flag reflects only that the extension is present and isOk holds. A reply with a
        // non-SUCCESS status is therefore reported as success even though the callback gets a
        // failure.
        IMUtils.buildMonitorReport(monitorInfo, success)
                .report();
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo monitorInfo) {
        return monitorInfo != null && monitorInfo.response != null &&
                monitorInfo.response.body != null && monitorInfo.response.body.getExtension(2013) != null;
    }

    @Override
    public boolean isLocalOnly() {
        return true;
    }
}
