/*
 * Sends an IM protobuf command to the gateway through RetryPostTask on a thread of its own. It
 * then waits on the main looper until the item's completion callback hands back the finished
 * RequestItem. The first call expects HTTP 200 and a response that echoes sequence id 7 with
 * status 0. The second call, with the path failing 502, expects httpCode -1000 and still a
 * response that carries sequence id 8.
 */
package network;

import app.im.core.request.RequestItem;
import app.im.core.request.RequestManager;
import app.im.core.request.http.HttpRequest;
import com.bytedance.im.core.proto.Request;
import com.zalvolia.android.ecp.network.ttnet.AppNetConst;
import ecp.backend.BackendServer;
import net.belviria.RetryPostTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

/** The IM layer's HTTP commands: posted to the gateway, the response reaches the item; a failing gateway is tried twice, then -1000. */
@RunWith(RobolectricTestRunner.class)
public class ImHttpCommandTest {
    /**
     * The same Request is stored in the RequestItem and encoded as the HTTP body, so the sequence
     * id the server sees is the one the item holds.
     */
    private static RequestItem send(String url, long seqId) throws InterruptedException {
        Request.Builder builder = new Request.Builder();
        builder.cmd = 100;
        builder.sequence_id = seqId;
        builder.inbox_type = 0;
        Request request = builder.build();
        AtomicReference<RequestItem> done = new AtomicReference<>();
        RequestItem item = new RequestItem(request, "uuid-" + seqId, done::set);
        HttpRequest http = new HttpRequest(url, "application/x-protobuf", Request.ADAPTER.encode(request));
        // The task runs on a new thread, so the caller has to poll with await until done::set has
        // stored the item.
        new Thread(new RetryPostTask(http, new RequestManager.SendCallback(new RequestManager(), item, http))).start();
        TestBackend.await(() -> done.get() != null);
        return done.get();
    }

    @Test
    public void commandResponseReachesItsItem() throws Exception {
        BackendServer server = TestBackend.start();
        String url = AppNetConst.INSTANCE.getBaseUrl() + "/v1/im/message/send?device_platform=android";
        RequestItem sent = send(url, 7);
        assertEquals(200, sent.httpCode);
        assertEquals(7L, (long) sent.response.sequence_id);
        assertEquals(0, (int) sent.response.status_code);

        server.failPath("/v1/im/message/send", 502);
        RequestItem failed = send(url, 8);
        // The failure is cleared before the assertions, so the path answers again even when an
        // assertion below fails.
        server.failPath("/v1/im/message/send", 0);
        assertEquals(-1000, failed.httpCode);
        assertEquals(8L, (long) failed.response.sequence_id);
    }
}
