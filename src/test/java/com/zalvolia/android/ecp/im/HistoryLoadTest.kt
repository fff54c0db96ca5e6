package com.zalvolia.android.ecp.im

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.proto.IMCMD
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource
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
 * The history load: a room opened on a conversation with more messages than the sync brought
 * shows the newest ones; loading older pulls the older page from the server into the room, and a
 * pull past the first message finds none and changes nothing; a pull the server refuses changes
 * nothing and can be tried again.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryLoadTest {

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    private fun Activity.notes(): List<String> =
        findViewById<RecyclerView>(R.id.rv_chat).laidOut().allTexts().filter { it.startsWith("note ") }

    @After
    fun tearDown() {
        signOutWithIm()
    }

    /**
     * Signs in, a friend's 25 messages come in, and their room is opened from the messages tab's
     * row; answers the room and the conversation's id.
     */
    private fun openRoomOfTwentyFive(phone: String): Pair<ChatRoomActivity, String> {
        val (main, list) = openMessagesTab(phone)
        val self = IAccountInfoDelegator.getPassportUserId()
        val conversationId = "0:1:$self:${self + 1000}"
        for (n in 1..25) {
            ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "note $n")
        }
        TestBackend.await { list.laidOut().allTexts().contains("note 25") }
        val room = openRoomFromRow(main.get(), list.getChildAt(0)).get() as ChatRoomActivity
        // the sync brought the newest twenty
        TestBackend.await { room.notes().contains("note 25") }
        assertEquals((6..25).map { "note $it" }, room.notes())
        return room to conversationId
    }

    @Test
    fun roomPullsOlderMessagesFromTheServer() {
        val (room, _) = openRoomOfTwentyFive("13900001501")

        // loading older (as pulling the list down does) brings the first five from the server
        room.viewModel.loadOlder("refresh")
        TestBackend.await { room.notes().contains("note 1") }
        assertEquals((1..25).map { "note $it" }, room.notes())
        assertTrue(room.viewModel.hasOlder())

        // a pull past the first message: the server has none older, the list stays as it is
        room.viewModel.loadOlder("refresh")
        TestBackend.await { !room.viewModel.hasOlder() }
        assertFalse(room.viewModel.hasOlder())
        assertEquals((1..25).map { "note $it" }, room.notes())
    }

    @Test
    fun aRefusedPullChangesNothingAndCanBeTriedAgain() {
        val (room, _) = openRoomOfTwentyFive("13900001502")
        val events = ArrayList<MessageDataSource.Event>()
        room.viewModel.repository.dataSource.addObserver(object : MessageDataSource.Observer {
            override fun onMessageChanged(data: MessageDataSource.Data) {
                events += data.event
            }
        })

        // the server refuses the page (the room's own sync, still in flight, is answered as usual)
        TestBackend.start().failPath("/v1/im/cmd/${IMCMD.GET_MESSAGES_BY_CONVERSATION.value}", 403)
        room.viewModel.loadOlder("refresh")
        TestBackend.await { MessageDataSource.Event.LOAD_OLDER_FAIL in events }
        assertEquals((6..25).map { "note $it" }, room.notes())
        assertTrue(room.viewModel.hasOlder())

        // served again, the next pull brings them
        TestBackend.start().failPath("/v1/im/cmd/${IMCMD.GET_MESSAGES_BY_CONVERSATION.value}", 0)
        room.viewModel.loadOlder("refresh")
        TestBackend.await { room.notes().contains("note 1") }
        assertEquals((1..25).map { "note $it" }, room.notes())
    }
}
