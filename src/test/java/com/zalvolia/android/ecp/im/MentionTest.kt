package com.zalvolia.android.ecp.im

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.im.readindex.MessageModel
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.input.at.AtUserListActivity
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import ecp.backend.ContactsRoutes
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
import org.robolectric.Shadows.shadowOf

/**
 * "@" typed in a group room's input bar opens the group's members, by their names; the one picked
 * becomes a mention in the input, and the sent message carries it.
 */
@RunWith(RobolectricTestRunner::class)
class MentionTest {

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // a screen left open keeps listening to the conversations of later tests
        screens.forEach { it.pause().stop().destroy() }
        signOutWithIm()
    }

    @Test
    fun pickedMemberIsMentionedInTheSentMessage() {
        val self = signInWithIm("13900000841")
        val friend = self + 1000
        // a member who is no friend of the user's and hasn't written: the room has the server name them
        ContactsRoutes.putName("13900000842", "Ann")
        val ann = ContactsRoutes.userId("13900000842")
        ImRoutes.putMessage("mention-g1", 2, "Group mention", listOf(self, friend, self + 2000, ann), friend, "hello")
        val room = startRoom("mention-g1").also { screens += it }.get()
        val input = room.findViewById<EditText>(R.id.et_input)
        TestBackend.await { UserCenter.hasCachedUser(ann) }

        input.text.insert(0, "@")
        val asked = shadowOf(room).nextStartedActivityForResult
        assertEquals(AtUserListActivity::class.java.name, asked.intent.component!!.className)
        val list = Robolectric.buildActivity(AtUserListActivity::class.java, asked.intent).also { screens += it }.setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_user_list)
        TestBackend.await { rows.adapter!!.itemCount >= 4 }
        assertTrue((0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.tv_nick_name)?.text == "Ann" })

        // multi-select confirmed with nobody picked: nothing is returned, the list stays
        val operation = list.findViewById<TextView>(R.id.tv_operation)
        operation.performClick()
        operation.performClick()
        assertFalse(list.isFinishing)

        val name = UserCenter.getUserName(friend)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_nick_name)?.text == name }
        row.performClick()
        assertTrue(list.isFinishing)
        shadowOf(room).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        TestBackend.await { input.text.toString() != "@" }
        assertEquals("@$name ", input.text.toString())
        // a backspace with the cursor before the mention leaves it whole
        input.setSelection(0)
        input.onCreateInputConnection(EditorInfo()).deleteSurroundingText(1, 0)
        assertEquals("@$name ", input.text.toString())

        input.text.append("lunch?")
        val icons = room.findViewById<ViewGroup>(R.id.icon_input_view)
        icons.getChildAt(icons.childCount - 1).performClick()
        // the gateway took it (sent, or already synced back), its rich text naming the picked member
        fun sent() = MessageModel.getMessages("mention-g1").firstOrNull { it.sender == self && it.msgStatus in listOf(2, 5) }
        TestBackend.await { sent() != null }
        val sent = sent()!!
        assertEquals(listOf(friend), MessageParser.getAtUidList(sent))
        // the gateway's new-message push makes the client sync: it brings the message back
        TestBackend.await { ConversationUtils.getConversation("mention-g1").lastMessage.let { it !== sent && it.content == sent.content } }
    }
}
