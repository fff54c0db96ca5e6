/*
 * Checks group member removal against the test backend's IM gateway. setUp starts the backend and
 * points the shared IMClient at the app context and a bridge that reports uid 7 with a token and
 * device id. remove() builds a remove-participants request for one uid, sends it through
 * RemoveParticipantsHandler, and waits until a callback stores a members/error pair. The last test
 * goes through ConversationManager instead, with a conversation built only in memory.
 */
package im;

import androidx.test.core.app.ApplicationProvider;

import app.callback.ImResultCallback;
import app.im.core.handler.RemoveParticipantsHandler;
import app.im.core.listener.IMClient;
import app.im.readindex.ImError;
import app.platform.im.sdk.client.IMClientBridge;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Member;
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager;

import ecp.backend.BackendServer;
import network.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Removing group members through the IM gateway: uids it does not remove stay on the device; a refused removal reaches the callback as an error, and one from a group not on the device fails at once. */
@RunWith(RobolectricTestRunner.class)
public class RemoveMembersTest {
    /**
     * Kept from setUp so a test can seed participants on the gateway before sending.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        IMClient client = IMClient.getInstance();
        // IMClient is one shared instance, so its context and bridge are set again before every
        // test.
        client.context = ApplicationProvider.getApplicationContext();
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

    /**
     * Returns a two-slot array: slot 0 holds the members on success, slot 1 the error on failure.
     */
    private static Object[] remove(String conversationId, Long uid) throws InterruptedException {
        ConversationRemoveParticipantsRequestBody.Builder remove = new ConversationRemoveParticipantsRequestBody.Builder();
        remove.conversation_id = conversationId;
        // A one-element participant list; the same uid is also passed to send as its own mutable
        // list.
        remove.participants = Arrays.asList(uid);
        RequestBody.Builder body = new RequestBody.Builder();
        body.conversation_remove_participants_body = remove.build();
        // The callback sets the outcome and the test thread polls it, so an AtomicReference keeps
        // the set visible to the poller.
        AtomicReference<Object[]> outcome = new AtomicReference<>();
        new RemoveParticipantsHandler(new ImResultCallback<List<Member>>() {
            public void onFailure(ImError error) { outcome.set(new Object[]{null, error}); }
            public void onSuccess(List<Member> members) { outcome.set(new Object[]{members, null}); }
        }).send(0, body.build(), null, conversationId, new ArrayList<>(Arrays.asList(uid)));
        TestBackend.await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void memberNotInGroupIsNotRemoved() throws Exception {
        // Group g1 holds uids 1 and 3, so uid 2 is not a member.
        server.putImParticipants("g1", Arrays.asList(1L, 3L));
        Object[] outcome = remove("g1", 2L);
        // The gateway answers uid 2 as failed, so nothing is left to remove on the device.
        assertNull(outcome[0]);
        // Both slots null means onSuccess ran with a null list rather than onFailure.
        assertNull(outcome[1]);
    }

    @Test
    public void unknownGroupIsRefused() throws Exception {
        // g404 was never seeded, so the gateway refuses it and the error reaches onFailure.
        Object[] outcome = remove("g404", 2L);
        assertNull(outcome[0]);
        assertNotNull(outcome[1]);
    }

    @Test
    public void groupNotOnTheDeviceFailsWithoutAsking() {
        Conversation conversation = new Conversation();
        conversation.setConversationId("g405");
        AtomicReference<Boolean> removed = new AtomicReference<>();
        // The lambda returns Unit.INSTANCE to meet the Kotlin function type from Java; the answer
        // is read right after the call, so the failure is reported before the call returns.
        ConversationManager.INSTANCE.removeMember(conversation, Arrays.asList(2L), ok -> { removed.set(ok); return Unit.INSTANCE; });
        assertEquals(false, removed.get());
    }
}
