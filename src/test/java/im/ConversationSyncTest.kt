package im

import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import com.bytedance.im.core.model.Conversation
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.conversation.ConversationObserver
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import ecp.backend.ImRoutes
import im.core.db.helper.IMDBHelper
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start's IM client (IMInitTask → IMInitImpl) logs in on sign-in and syncs the user's
 * conversations from the gateway (not those the user is not in), with last message and unread
 * count; another user's new message is pushed over the channel and reaches the conversation's
 * observers.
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
        ConversationListModel.getInstance().removeConversationListener(observer)
        AccountManagerDelegator.logout()
        TestBackend.await { !IMClient.getInstance().isLoggedIn }
    }

    @Test
    fun syncOnSignInThenReceiveByPush() {
        TestBackend.start()
        InitScheduler.afterPrivacyPopupWindow()
        TestSignIn.signIn("13900000701")
        val self = IAccountInfoDelegator.getPassportUserId()
        val friend = self + 1000
        val single = "0:1:$self:$friend"
        ImRoutes.putMessage(single, 1, null, listOf(self, friend), friend, "hello")
        ImRoutes.putMessage("0:1:$friend:${friend + 1}", 1, null, listOf(friend, friend + 1), friend, "not yours")
        TestBackend.await { ConversationUtils.getNullableConversation(single) != null }
        val conversation = ConversationUtils.getConversation(single)
        assertEquals("hello", MessageParser.getLastMsgTextInConversationItem(conversation).toString())
        assertEquals(1L, conversation.unreadCount)
        assertEquals(conversation, ConversationUtils.getNullableConversation(conversation.conversationShortId))
        assertNull(ConversationUtils.getNullableConversation("0:1:$friend:${friend + 1}"))
        // the client's database on the device opens, its tables made
        assertNotNull(IMDBHelper.getInstance().getOpenHelper())

        ConversationListModel.getInstance().addConversationListener(observer)
        ImRoutes.putMessage(single, 1, null, listOf(self, friend), friend, "again")
        TestBackend.await { updated.any { MessageParser.getLastMsgTextInConversationItem(it).toString() == "again" } }
        // the sync that the push starts counts the second message unread
        TestBackend.await { ConversationUtils.getConversation(single).unreadCount == 2L }
        assertEquals(2L, ConversationUtils.getConversation(single).unreadCount)
    }
}
