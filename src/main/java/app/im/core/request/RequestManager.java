package app.im.core.request;

import app.im.core.request.http.HttpCallback;
import app.im.core.request.http.HttpRequest;

import com.bytedance.im.core.proto.Response;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the IM commands sent over HTTP until their response arrives, then hands each response to
 * the item's listener.
 */
public class RequestManager {
    public final Map<Long, RequestItem> pending = new ConcurrentHashMap<>();

    /**
     * The callback of one sent command: its response or failure finishes the item.
     */
    public static class SendCallback implements HttpCallback {
        public final RequestManager manager;
        public final RequestItem requestItem;
        public final HttpRequest httpRequest;

        public SendCallback(RequestManager manager, RequestItem requestItem, HttpRequest httpRequest) {
            this.manager = manager;
            this.requestItem = requestItem;
            this.httpRequest = httpRequest;
            manager.pending.put(requestItem.seqId, requestItem);
        }

        /**
         * A failed send finishes the item with a response carrying the code and the error's text.
         */
        public void onFailure(Throwable error, String logId, String extra, int code) {
            Response.Builder builder = new Response.Builder();
            builder.cmd = requestItem.getCmd();
            builder.inbox_type = requestItem.request.inbox_type;
            builder.sequence_id = requestItem.seqId;
            builder.status_code = code;
            builder.error_desc = String.valueOf(error.getMessage());
            builder.log_id = logId;
            requestItem.response = builder.build();
            requestItem.httpCode = code;
            handleResponse(manager, requestItem);
        }
    }

    public static void handleResponse(RequestManager manager, RequestItem item) {
        if (manager.pending.remove(item.seqId) != null && item.listener != null) {
            item.listener.onResponse(item);
        }
    }
}
