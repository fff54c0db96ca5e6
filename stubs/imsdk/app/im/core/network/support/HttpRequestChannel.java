// Stand-in for the IM SDK's HTTP request channel: it encodes a request, posts it to the app's IM
// gateway (the host of AppNetConst, under /v1/im/) through the app's own IM HTTP layer
// (RetryPostTask, RequestManager) on a worker thread, and hands the answer, on the main thread, to
// the handler that sent the request. A failed post is handed on with the HTTP status as its error
// code. It takes every request, local-only ones too: each handler that is marked so (the call
// commands, the conversation info list, messages by conversation, read indexes) handles the
// server's answer, and this is the one channel to the server.
package app.im.core.network.support;

import app.im.core.request.RequestItem;
import app.im.core.request.RequestManager;
import app.im.core.request.http.HttpRequest;
import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

import com.bytedance.im.core.proto.Request;
import com.zalvolia.android.ecp.network.ttnet.AppNetConst;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.belviria.RetryPostTask;

public final class HttpRequestChannel implements RequestChannel, RequestChannel.Sender {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private final RequestManager manager = new RequestManager();

    @Override
    public boolean accepts(ConversationMonitorInfo info) {
        return true;
    }

    @Override
    public Sender getSender() {
        return this;
    }

    @Override
    public void send(ConversationMonitorInfo info) {
        RequestItem item = new RequestItem(info.request, null, done -> {
            info.response = done.response;
            if (done.httpCode < 200 || done.httpCode >= 300) {
                info.errorCode = done.httpCode;
            }
            info.handler.handleResponse(info, () -> { });
        });
        String url = AppNetConst.INSTANCE.getBaseUrl() + "/v1/im/cmd/" + info.cmd;
        HttpRequest http = new HttpRequest(url, "application/x-protobuf", Request.ADAPTER.encode(info.request));
        WORKER.execute(new RetryPostTask(http, new RequestManager.SendCallback(manager, item, http)));
    }
}
