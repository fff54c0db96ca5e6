package com.zalvolia.android.ecp.im

import android.app.Activity
import android.widget.EditText
import android.view.ViewGroup
import app.im.core.listener.IMClient
import app.im.readindex.MessageModel
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A single chat room opened as the app opens it (the room launcher's intent for the conversation):
 * a blank input keeps send off and sends nothing; a text is sent through the room's input bar to
 * the IM gateway, which keeps it as the conversation's newest message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomSendTest {

    /** The messages of the conversation that the signed-in user sent (the friend's "hello" aside). */
    private fun ownMessages(conversationId: String) =
        MessageModel.getMessages(conversationId).filter { it.sender == IAccountInfoDelegator.getPassportUserId() }

    @After
    fun tearDown() {
        signOutWithIm()
    }

    /** Signs in, and has a friend's message put in: the conversation the room opens. */
    private fun openRoom(conversationId: String): Activity {
        val self = signInWithIm("13900000811")
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "hello")
        return startRoom(conversationId).get()
    }

    @Test
    fun sendText() {
        val room = openRoom("room-send")
        val input = room.findViewById<EditText>(R.id.et_input)
        val icons = room.findViewById<ViewGroup>(R.id.icon_input_view)
        val send = icons.getChildAt(icons.childCount - 1)

        // blank text: send stays off, and a tap sends nothing
        input.setText("   ")
        assertFalse(send.isActivated)
        send.performClick()
        assertTrue(ownMessages("room-send").isEmpty())

        input.setText("see you at nine")
        assertTrue(send.isActivated)
        send.performClick()
        assertEquals("", input.text.toString())
        // the gateway took it (status 2: sent) and keeps it as the conversation's newest message
        // (or 5 once the sync has brought the server's copy back)
        TestBackend.await { ownMessages("room-send").singleOrNull()?.msgStatus in listOf(2, 5) }
        val sent = ownMessages("room-send").single()
        IMClient.getInstance().sync()
        TestBackend.await {
            ConversationUtils.getConversation("room-send").lastMessage.let { it !== sent && it.content.contains("see you at nine") }
        }
        assertTrue(ConversationUtils.getConversation("room-send").lastMessage.content.contains("see you at nine"))
    }

    @Test
    fun sendFailsForSomeoneNoLongerInTheConversation() {
        val room = openRoom("room-left")
        // the gateway no longer counts the user among the conversation's members
        TestBackend.start().putImParticipants("room-left", listOf(IAccountInfoDelegator.getPassportUserId() + 1000))
        val icons = room.findViewById<ViewGroup>(R.id.icon_input_view)
        room.findViewById<EditText>(R.id.et_input).setText("anyone there?")
        icons.getChildAt(icons.childCount - 1).performClick()
        // kept on the device as failed (status 3), for the room to offer again
        TestBackend.await { ownMessages("room-left").singleOrNull()?.msgStatus == 3 }
        assertEquals(3, ownMessages("room-left").single().msgStatus)
    }
}
