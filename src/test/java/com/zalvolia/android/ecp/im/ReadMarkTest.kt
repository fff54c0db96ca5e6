package com.zalvolia.android.ecp.im

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Read marks: opening a conversation's room marks it read, so its row in the messages tab shows
 * no unread count, and the backend keeps the read index: a later message counts alone.
 */
@RunWith(RobolectricTestRunner::class)
class ReadMarkTest {

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /** The row whose last message is [last], once a row changed by a sync has faded its old view out. */
    private fun RecyclerView.row(last: String): View? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        laidOut()
        return (0 until childCount).map { getChildAt(it) }.singleOrNull { it.allTexts().contains(last) }
    }

    private fun RecyclerView.unread(last: String): TextView? = row(last)?.findViewById(R.id.tv_top)

    private fun openAndCloseRoom(main: Activity, list: RecyclerView) {
        DelayedClickListener.canClick = true
        val room = openRoomFromRow(main, list.row("hello there")!!).get()
        room.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(true, room.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        signOutWithIm()
    }

    @Test
    fun openingTheRoomMarksItsConversationRead() {
        val (screen, list) = openMessagesTab("13900001609")
        val main = screen.get()
        val self = IAccountInfoDelegator.getPassportUserId()
        val friend = self + 1000
        val conversationId = "0:1:$self:$friend"
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "hello there")
        TestBackend.await { list.unread("hello there")?.let { it.visibility == View.VISIBLE && it.text == "1" } == true }

        // the room opens from the row, and its back button closes it
        openAndCloseRoom(main, list)
        TestBackend.await { list.unread("hello there")?.visibility == View.GONE }
        // opened again with nothing new to read: the read index stays where it is
        openAndCloseRoom(main, list)
        assertEquals(View.GONE, list.unread("hello there")?.visibility)

        // the backend kept the read index: the next message is the only one unread
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "are you in?")
        TestBackend.await { list.unread("are you in?")?.let { it.visibility == View.VISIBLE && it.text == "1" } == true }
        assertEquals("1", list.unread("are you in?")?.text.toString())
    }
}
