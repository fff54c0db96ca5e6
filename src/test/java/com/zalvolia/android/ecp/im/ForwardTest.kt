package com.zalvolia.android.ecp.im

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.im.readindex.MessageModel
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * A message forwarded as the room's forward item does it (the forward screen with the message):
 * the chosen conversation's dialog sends it there; cancelling the dialog sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ForwardTest {

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // a screen left open keeps listening to the conversations of later tests
        screens.forEach { it.pause().stop().destroy() }
        signOutWithIm()
    }

    @Test
    fun messageIsForwardedToTheChosenConversation() {
        val self = signInWithIm("13900000843")
        ImRoutes.putMessage("fwd-from", 1, null, listOf(self, self + 1000), self + 1000, "meet at the gate")
        ImRoutes.putMessage("fwd-to", 2, "Group fwd-to", listOf(self, self + 2000), self + 2000, "hi all")
        TestBackend.await { ConversationUtils.getNullableConversation("fwd-to") != null }
        TestBackend.await { ConversationUtils.getNullableConversation("fwd-from") != null }
        val message = ConversationUtils.getConversation("fwd-from").lastMessage

        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.zalvolia.android.ecp.im.impl.chat.ui.activity.ForwardMessageActivity") as Class<out Activity>
        val intent = Intent(IMApi.getApplication(), type).putExtra("ecp.intent.extra.MESSAGE", message)
        val screen = Robolectric.buildActivity(type, intent).also { screens += it }.setup().get() as FragmentActivity
        val rows = screen.findViewById<RecyclerView>(R.id.rv_recent_chat)
        fun rowOf(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == name }
        TestBackend.await { rowOf("Group fwd-to") != null }
        fun dialog() = screen.supportFragmentManager.findFragmentByTag("ForwardMessageDialog") as DialogFragment?

        // the dialog cancelled: nothing is sent, the screen stays
        rowOf("Group fwd-to")!!.performClick()
        TestBackend.await { dialog()?.view != null }
        assertEquals("Group fwd-to", dialog()!!.requireView().findViewById<TextView>(R.id.tv_single_chat_name).text)
        dialog()!!.requireView().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(screen.isFinishing)
        assertTrue(MessageModel.getMessages("fwd-to").none { it.content == message.content })

        rowOf("Group fwd-to")!!.performClick()
        TestBackend.await { dialog()?.view != null }
        dialog()!!.requireView().findViewById<TextView>(R.id.tv_send).performClick()
        assertTrue(screen.isFinishing)
        // the gateway took it: the same content, sent, in the chosen conversation
        TestBackend.await { MessageModel.getMessages("fwd-to").any { it.content == message.content && it.msgStatus in listOf(2, 5) } }
        // the gateway's new-message push makes the client sync: it brings the message back, paired with the one sent
        TestBackend.await { ConversationUtils.getConversation("fwd-to").lastMessage.content == message.content }
        TestBackend.await { MessageModel.getMessages("fwd-to").filter { it.content == message.content }.let { it.size == 1 && it[0].msgId != 0L } }
    }
}
