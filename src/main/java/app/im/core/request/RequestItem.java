package app.im.core.request;

import android.os.SystemClock;

import com.bytedance.im.core.proto.Request;
import com.bytedance.im.core.proto.Response;

/**
 * One IM command in flight: the request, the response once it is known, the HTTP status it came
 * with, and who waits for it.
 */
public class RequestItem {
    public interface Listener {
        void onResponse(RequestItem item);
    }

    public final Request request;
    public final long seqId;
    public final long startTime = SystemClock.uptimeMillis();
    public final String messageUuid;
    public final Listener listener;
    public Response response;
    public int httpCode;

    public RequestItem(Request request, String messageUuid, Listener listener) {
        this.request = request;
        this.seqId = request.sequence_id == null ? 0L : request.sequence_id;
        this.messageUuid = messageUuid;
        this.listener = listener;
    }

    public String getMessageUuid() {
        return messageUuid == null ? "" : messageUuid;
    }

    public int getCmd() {
        return request.cmd == null ? 0 : request.cmd;
    }
}
