package im

import app.im.core.listener.IMClient
import app.im.readindex.ConversationManager2
import app.platform.im.sdk.client.IMClientBridge
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.conversation.ConversationObserver
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import ecp.backend.ImRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After sign-in the IM client syncs the user's conversations from the gateway (not those the user
 * is not in), with last message and unread count; another user's new message reaches the
 * conversation's observers on the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationSyncTest {
    private val updated = ArrayList<Conversation>()
    private val observer = object : ConversationObserver("test") {
        override fun onUpdateConversation(conversation: Conversation?, reason: Int) {
            conversation?.let { updated += it }
        }
    }

    @After
    fun tearDown() {
        ConversationManager2.getInstance().removeConversationListener(observer)
        IMClient.getInstance().logout()
        IMClient.getInstance().bridge = null
    }

    @Test
    fun syncThenReceive() {
        TestSignIn.signIn("13900000701")
        val self = IAccountInfoDelegator.getPassportUserId()
        // what IMInitImpl hands the client: the signed-in user
        IMClient.getInstance().bridge = object : IMClientBridge {
            override fun getUid() = self
            override fun getLoadSwitch(): IMClientBridge.LoadSwitch? = null
            override fun getRequestHeaders(): Map<String, String>? = null
            override fun getToken() = ""
            override fun getDeviceId() = ""
            override fun isMainProcess() = true
            override fun onCreateOpenHelper() {}
        }
        val friend = self + 1000
        ImRoutes.putMessage("sync-c1", 1, null, listOf(self, friend), friend, "hello")
        ImRoutes.putMessage("sync-other", 1, null, listOf(friend, friend + 1), friend, "not yours")
        IMClient.getInstance().login()
        TestBackend.await { ConversationUtils.getNullableConversation("sync-c1") != null }
        val conversation = ConversationUtils.getConversation("sync-c1")
        assertEquals("hello", conversation.lastMessage.content)
        assertEquals(1L, conversation.unreadCount)
        assertEquals(conversation, ConversationUtils.getNullableConversation(conversation.conversationShortId))
        assertNull(ConversationUtils.getNullableConversation("sync-other"))

        ConversationManager2.getInstance().addConversationListener(observer)
        ImRoutes.putMessage("sync-c1", 1, null, listOf(self, friend), friend, "again")
        ConversationManager2.getInstance().loadConversationList(true)
        TestBackend.await { updated.isNotEmpty() }
        assertEquals("again", updated[0].lastMessage.content)
        assertEquals(2L, ConversationManager2.getInstance().conversations[0].unreadCount)
    }
}
