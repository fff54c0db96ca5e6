/*
 * Tests outgoing voice calls through CallVoipHandler and RtcChatManager against TestBackend, which
 * plays the IM gateway. setUp starts the backend and gives the IMClient singleton an application
 * context and a bridge with user id 7 before any request goes out. The call helper sends one
 * request and blocks until the callback gives back a session or an ImError. statusOnGateway reuses
 * call to read the gateway's state for a channel. tearDown resets the call and clears the manager
 * singleton, so no call state passes from one test to the next.
 */
package com.zalvolia.android.ecp.multimedia;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.callback.ImResultCallback;
import app.im.core.listener.IMClient;
import app.im.readindex.ImError;
import app.platform.im.sdk.client.IMClientBridge;

import com.bytedance.im.core.proto.MessageType;
import com.bytedance.im.core.proto.NewMessageNotify;
import com.bytedance.im.core.proto.VoipStatus;
import com.bytedance.im.core.proto.VoipType;
import com.zalvolia.android.ecp.model.MessageBody;

import network.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rtc.chat.RtcChatManager;
import voip.handler.CallVoipHandler;
import voip.model.VoipCallSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice call through the call handlers and the IM gateway: calling nobody is refused; a call
 * rings, goes on the call, ignores a callee's notice of another channel, and ends on the gateway
 * too when its last callee hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    @Before
    public void setUp() throws Exception {
        // The backend must be running before the handler sends its first request.
        TestBackend.start();
        IMClient client = IMClient.getInstance();
        client.context = ApplicationProvider.getApplicationContext();
        // The bridge answers the client's identity questions with fixed values. The uid of 7 is
        // the caller, while 8 is used as the callee throughout.
        client.bridge = new IMClientBridge() {
            public long getUid() { return 7; }
            public LoadSwitch getLoadSwitch() { return null; }
            public Map<String, String> getRequestHeaders() { return null; }
            public String getToken() { return "token"; }
            public String getDeviceId() { return "device"; }
            public boolean isMainProcess() { return true; }
            public void onCreateOpenHelper() { }
        };
    }

    @After
    public void tearDown() {
        // The call is reset on the live manager before the static field is cleared, because
        // afterwards nothing still refers to it.
        RtcChatManager.getInstance().resetCall();
        RtcChatManager.instance = null;
    }

    /** The answer of calling calleeIds on channelId: the session, or the error. */
    private static Object call(String channelId, List<Long> calleeIds) throws InterruptedException {
        // The callback may run on another thread, so the outcome goes through an AtomicReference.
        // null means no answer yet.
        AtomicReference<Object> outcome = new AtomicReference<>();
        CallVoipHandler handler = new CallVoipHandler();
        handler.callback = new ImResultCallback<VoipCallSession>() {
            public void onFailure(ImError error) { outcome.set(error); }
            public void onSuccess(VoipCallSession session) { outcome.set(session); }
        };
        // The trailing "42" becomes the session's conShortId, which the test reads back as 42L.
        handler.sendVoipRequest(channelId, calleeIds, null, VoipType.VOIP_TYPE_AUDIO, "42");
        // Blocks until one of the two callbacks has run. A request that never answers makes
        // TestBackend.await give up instead of hanging.
        TestBackend.await(() -> outcome.get() != null);
        return outcome.get();
    }

    private static NewMessageNotify calleeLeft(String channelId, long calleeId) {
        NewMessageNotify notify = new NewMessageNotify();
        notify.message = new MessageBody();
        notify.message.msgType = MessageType.MESSAGE_TYPE_VOIP_CALLEE_LIST_UPDATE_NOTIFY.getValue();
        // The JSON is built by concatenation and channelId goes in unescaped, so channel ids
        // passed here must not contain quotes or backslashes.
        notify.message.content = "{\"commandType\":1,\"calleeId\":" + calleeId + ",\"channelId\":\"" + channelId + "\"}";
        return notify;
    }

    @Test
    public void callRingsGoesOnAndEndsWhenTheCalleeHangsUp() throws Exception {
        // calling nobody is refused
        assertTrue(call("room-0", Collections.emptyList()) instanceof ImError);

        // One callee on a new channel gives a session in CALLING whose callee list is exactly [8]
        // and whose conShortId is 42.
        VoipCallSession session = (VoipCallSession) call("room-1", Arrays.asList(8L));
        assertEquals(VoipStatus.CALLING, session.status);
        assertEquals(Arrays.asList(8L), session.calleeIds);
        assertEquals(42L, session.conShortId);

        RtcChatManager manager = RtcChatManager.getInstance();
        // The manager only tracks the session it is handed, so the session from the handler is put
        // in place before its status is changed.
        manager.rtcChatInfo = session;
        manager.updateRtcStatus(VoipStatus.ONTHECALL);
        // Each poll sends a fresh request for room-1 and callee 8, and the gateway's answer
        // carries the call's current status.
        TestBackend.await(() -> statusOnGateway("room-1") == VoipStatus.ONTHECALL);
        assertEquals(VoipStatus.ONTHECALL, statusOnGateway("room-1"));

        // a callee's notice of another channel leaves the call on
        assertTrue(manager.onNewMessage(0, calleeLeft("room-9", 8L)));
        // Running the main looper lets any work the notice posted finish before the status is
        // checked, so the unchanged ONTHECALL status is a real result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VoipStatus.ONTHECALL, manager.rtcChatInfo.status);

        // the last callee hangs up: the call ends, here and on the gateway
        assertTrue(manager.onNewMessage(0, calleeLeft("room-1", 8L)));
        TestBackend.await(() -> manager.rtcChatInfo.status == VoipStatus.TERMINATED);
        assertEquals(VoipStatus.TERMINATED, manager.rtcChatInfo.status);
        // Besides the overall status, the callee who left is removed from the per-user status map.
        assertFalse(manager.rtcChatInfo.statusByUser.containsKey(8L));
        TestBackend.await(() -> statusOnGateway("room-1") == VoipStatus.TERMINATED);
        assertEquals(VoipStatus.TERMINATED, statusOnGateway("room-1"));
    }

    /** The gateway's state of the call on channelId, as calling its callee again answers it. */
    private static VoipStatus statusOnGateway(String channelId) {
        try {
            // Asking the gateway is itself a call request on the same channel, so the status read
            // is whatever the gateway answers for that call.
            return ((VoipCallSession) call(channelId, Arrays.asList(8L))).status;
        } catch (InterruptedException e) {
            // The lambdas given to TestBackend.await cannot throw checked exceptions, so an
            // interruption is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
