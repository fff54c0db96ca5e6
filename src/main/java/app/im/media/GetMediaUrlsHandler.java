/*
 * Turns the server reply to a media-urls request into a MediaUrls result. The static block
 * registers the request and response body adapters when the class loads, the constructor binds the
 * GET_MEDIA_URLS command to the caller's callback, and handleResponse either delivers the result
 * or passes the reply to failWithResponse, then always sends a monitor report.
 */
package app.im.media;

import app.callback.ImResultCallback;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;
import im.sdk.util.IMUtils;
import app.im.core.handler.BaseRequest;
import app.platform.im.sdk.monitor.StatEvent;
import im.upload.MediaUrls;
import com.bytedance.im.core.proto.GetMediaUrlsRequestBody;
import com.bytedance.im.core.proto.GetMediaUrlsResponseBody;
import com.bytedance.im.core.proto.IMCMD;

public class GetMediaUrlsHandler extends BaseRequest<MediaUrls> {

    static {
        GetMediaUrlsRequestBody.registerAdapter();
        GetMediaUrlsResponseBody.registerAdapter();
    }

    public GetMediaUrlsHandler(ImResultCallback<MediaUrls> callback) {
        super(IMCMD.GET_MEDIA_URLS.getValue(), callback);
    }

    @Override
    public void handleResponse(ConversationMonitorInfo conversationMonitorInfo, Runnable runnable) {
        // isSuccess runs first, so the && short-circuits and isOk is never called on a reply whose
        // body or extension 2004 is missing.
        boolean isSuccess = isSuccess(conversationMonitorInfo) && conversationMonitorInfo.isOk();
        // Read before the branch because the report sent after a failure needs it too; args[0]
        // must hold an Integer or the cast throws.
        int mediaUrlType = (Integer) conversationMonitorInfo.args[0];
        if (isSuccess) {
            // 2004 is the extension that carries the media urls response body
            GetMediaUrlsResponseBody responseBody =  (GetMediaUrlsResponseBody) conversationMonitorInfo.response.body.getExtension(2004);
            MediaUrls mediaUrls = new MediaUrls(responseBody);
            if (callback != null) {
                callback.onSuccess(mediaUrls);
            }
        } else {
            failWithResponse(conversationMonitorInfo);
        }
        StatEvent statEvent = IMUtils.buildMonitorReport(conversationMonitorInfo, isSuccess);
        statEvent.metrics.put("get_media_url_type", mediaUrlType);
        statEvent.report();
    }

    /**
     * Null-checks each level of the reply before looking up extension 2004, so handleResponse can
     * cast and read it without further checks.
     */
    @Override
    public boolean isSuccess(ConversationMonitorInfo conversationMonitorInfo) {
        return conversationMonitorInfo != null && conversationMonitorInfo.response != null
                && conversationMonitorInfo.response.body != null &&
                conversationMonitorInfo.response.body.getExtension(2004) != null;
    }
}
