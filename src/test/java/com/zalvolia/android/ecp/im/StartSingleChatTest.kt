/*
 * Opens a friend's info card through the router and checks that its message button makes or reuses
 * a single chat and starts that chat's room. The test seeds the backend and signs in with IM, then
 * taps the button. It matches the conversation from ConversationListModel's live list with the
 * started intent's conversation-id extra. A second tap must bring back the same id while the list
 * still holds one conversation with the friend.
 */
package com.zalvolia.android.ecp.im

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.im.readindex.ConversationListModel
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.infocard.InfoCardActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.SingleChatRoomActivity
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A friend's card (//contacts/info_card): "message" makes the single chat with the friend, or finds it, and opens its room. */
@RunWith(RobolectricTestRunner::class)
class StartSingleChatTest {

    @After
    fun signOut() {
        DelayedClickListener.canClick = true
        signOutWithIm()
    }

    @Test
    fun friendsCardOpensTheSingleChat() {
        val me = "13900001421"
        val friend = "13900001422"
        // Before sign-in, the friend gets an org role and is made a member of their own org, along
        // with a name the card can load.
        TestBackend.start().putMemberRole(friend, "North School")
        ContactsRoutes.putOrgMember(friend, friend)
        ContactsRoutes.putName(friend, "Zhou Yu")
        TestBackend.start().putMemberRole(me, "West School")
        val self = signInWithIm(me)
        // The friendship is added after sign-in, but before the card is opened, so the card sees
        // the friend.
        ContactsRoutes.putFriends(me, friend)
        val friendId = ContactsRoutes.userId(friend)

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = SmartRouter.buildRoute(app, "//contacts/info_card").withParam("userId", friendId).buildIntent()
        val card = Robolectric.buildActivity(InfoCardActivity::class.java, intent).setup().get()
        // The name showing means the card has finished loading from the backend before the button
        // is tapped.
        TestBackend.await { card.findViewById<TextView>(R.id.name).text.toString() == "Zhou Yu" }
        val message = card.findViewById<View>(R.id.btn_message)
        message.performClick()
        // Re-reads the live list on each call and keeps any conversation whose members include the
        // friend.
        fun chats() = ConversationListModel.getInstance().conversationList.filter { friendId in it.memberIds.orEmpty() }
        TestBackend.await { chats().isNotEmpty() }
        val chat = chats().single()
        assertEquals(setOf(self, friendId), chat.memberIds.toSet())
        assertEquals(true, chat.isSingleChat)
        val room = TestSignIn.awaitStarted(card, SingleChatRoomActivity::class.java.name)
        assertEquals(chat.conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        // the room is titled with the friend's name
        val roomScreen = startScreen(room).get()
        TestBackend.await { roomScreen.findViewById<TextView>(R.id.tv_title).text.toString() == "Zhou Yu" }

        // a harmless mistake: "message" tapped again finds the same chat rather than making a second one
        DelayedClickListener.canClick = true
        // canClick is reset first, because the first tap's debounce could otherwise ignore this
        // one.
        message.performClick()
        val again = TestSignIn.awaitStarted(card, SingleChatRoomActivity::class.java.name)
        assertEquals(chat.conversationId, again.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        // A count of one shows that the second tap found the chat instead of making another one.
        assertEquals(1, chats().size)
    }
}
