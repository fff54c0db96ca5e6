/*
 * Drives the websocket channel both ways against a test backend in one Robolectric test. A
 * receiver for service 20272 and type 1 is registered, the channel is initialised with the test
 * application, and the test waits for a connection. A frame that the backend's frontier pushes
 * must reach that receiver. A Message sent through the delegator must then land in the frontier's
 * received queue.
 */
package network;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.wschannel.listener.WsMessageHandler;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.zalvolia.android.ecp.wschannel.api.Message;
import com.zalvolia.android.ecp.wschannel.api.WsChannelDelegator;
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator;
import ecp.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WsChannelTest {
    @Test
    public void pushedMessageReachesItsReceiverAndSentMessageReachesFrontier() throws Exception {
        BackendServer server = TestBackend.start();
        final AtomicReference<WsChannelMsg> received = new AtomicReference<>();
        // The receiver's service 20272 and type 1 match the service and method of the message
        // pushed below.
        WsChannelDelegator.INSTANCE.registerMessageReceiver(new WsMessageHandler() {
            @Override
            public void onMessage(WsChannelMsg msg) {
                received.set(msg);
            }

            @Override
            public int getMessageType() {
                return 1;
            }

            @Override
            public int getService() {
                return 20272;
            }
        });
        WsChannelInitDelegator.INSTANCE.init((Application) ApplicationProvider.getApplicationContext());
        // Waits for isConnected before pushing, so the frame is not pushed before the client is
        // connected.
        TestBackend.await(WsChannelDelegator.INSTANCE::isConnected);

        WsChannelMsg pushed = new WsChannelMsg();
        pushed.service = 20272;
        pushed.method = 1;
        pushed.payload = "{\"task\":7}".getBytes(StandardCharsets.UTF_8);
        server.frontier.push(pushed.encode());
        TestBackend.await(() -> received.get() != null);
        assertEquals("{\"task\":7}", new String(received.get().b(), StandardCharsets.UTF_8));

        // frames other clients of the process sent earlier (the IM client's acknowledgements) are not this test's
        server.frontier.received.clear();
        Message message = new Message();
        message.setService(9);
        message.setMethod(2);
        message.setPayload(new byte[]{1, 2, 3});
        WsChannelDelegator.INSTANCE.sendMessage(message);
        // poll waits up to 10 seconds and gives null if no frame comes; the clear above keeps
        // earlier frames out.
        WsChannelMsg sent = WsChannelMsg.decode(server.frontier.received.poll(10, TimeUnit.SECONDS));
        assertEquals(9, sent.service);
        assertEquals(3, sent.b().length);
    }
}
