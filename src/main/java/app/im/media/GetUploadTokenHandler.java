/*
 * Turns the server reply to an upload-token request into an UploadToken result. The static block
 * registers the request and response body adapters, the constructor binds the
 * GET_MEDIA_UPLOAD_TOKEN command to the caller's callback, and handleResponse delivers the token
 * or passes the reply to failWithResponse, logging each path. It then always sends a monitor
 * report with no extra metrics.
 */
package app.im.media;

import app.callback.ImResultCallback;
import app.im.core.util.ImLogger;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.core.handler.BaseRequest;
import im.upload.UploadToken;
import com.bytedance.im.core.proto.GetUploadTokenRequestBody;
import com.bytedance.im.core.proto.GetUploadTokenResponseBody;
import com.bytedance.im.core.proto.IMCMD;

public class GetUploadTokenHandler extends BaseRequest<UploadToken> {

    static {
        GetUploadTokenRequestBody.registerAdapter();
        GetUploadTokenResponseBody.registerAdapter();
    }

    public GetUploadTokenHandler(ImResultCallback<UploadToken> callback) {
        super(IMCMD.GET_MEDIA_UPLOAD_TOKEN.getValue(), callback);
    }

    @Override
    public void handleResponse(ConversationMonitorInfo conversationMonitorInfo, Runnable runnable) {
        // The && short-circuits on isSuccess, so isOk is only called once the reply, its body and
        // extension 2003 are known to be present.
        boolean isSuccess = isSuccess(conversationMonitorInfo) && conversationMonitorInfo.isOk();
        if (isSuccess) {
            // 2003 is the extension that carries the upload token response body
            GetUploadTokenResponseBody responseBody =  (GetUploadTokenResponseBody) conversationMonitorInfo.response.body.getExtension(2003);
            ImLogger.d("ttmn", "get token handle response", null);
            UploadToken uploadToken = new UploadToken(responseBody);
            // A null callback is allowed; the token is then built but not delivered, and the
            // monitor report below is still sent.
            if (callback != null) {
                callback.onSuccess(uploadToken);
            }
        } else {
            ImLogger.d("ttmm", "get token handle response fail", null);
            failWithResponse(conversationMonitorInfo);
        }
        IMUtils.buildMonitorReport(conversationMonitorInfo, isSuccess).report();
    }

    @Override
    public boolean isSuccess(ConversationMonitorInfo conversationMonitorInfo) {
        return conversationMonitorInfo != null && conversationMonitorInfo.response != null
                && conversationMonitorInfo.response.body != null &&
                conversationMonitorInfo.response.body.getExtension(2003) != null;
    }
}
