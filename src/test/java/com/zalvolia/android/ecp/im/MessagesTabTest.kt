package com.zalvolia.android.ecp.im

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.AccountManagerDelegator
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.conversation.ConversationDataSource
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import ecp.backend.ImRoutes
import network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The messages tab of the main screen: a second user's message reaches the signed-in user's list
 * (pushed over the channel, synced by the IM client the start sets up) with its last message and
 * unread count; a row swiped open shows its swipe actions, which stick it to the top, mute it and
 * delete it. A destroyed main screen's list stops listening to the conversations.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /** A finger's swipe to the left across the list's first row; the row then settles. */
    private fun RecyclerView.swipeFirstRowLeft() {
        val y = getChildAt(0).run { top + height / 2f }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, after: Long, x: Float) =
            dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        touch(MotionEvent.ACTION_DOWN, 0, 1000f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step * 16L, 1000f - step * 80f)
        touch(MotionEvent.ACTION_UP, 11 * 16L, 200f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun signOut() {
        // the app's logout, which logs the IM client out as well
        AccountManagerDelegator.logout()
        TestBackend.await { !app.im.core.listener.IMClient.getInstance().isLoggedIn }
    }

    @Test
    fun secondUsersMessageShowsInTheTabAndItsRowCanBePinnedMutedAndDeleted() {
        val (_, list) = openMessagesTab("13900001301")
        val self = IAccountInfoDelegator.getPassportUserId()
        val friend = self + 1000

        val conversationId = "0:1:$self:$friend"
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "hello there")
        repeat(23) { ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "line $it") }
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "are you in?")
        TestBackend.await { list.laidOut().allTexts().contains("are you in?") }
        // a row changed by a later sync fades its old view out, as a user's time passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.laidOut().childCount)
        val row = list.getChildAt(0)
        // all 25 are unread, more than the sync's page of the newest 20
        assertEquals("25", row.findViewById<TextView>(R.id.tv_top).text.toString())

        // swiped open, the row slides by its three actions' widths, so that all three show
        list.swipeFirstRowLeft()
        val opened = list.getChildAt(0)
        val widths = listOf(R.id.tv_time, R.id.tv_last_msg_or_draft, R.id.tv_unread_count).sumOf { opened.findViewById<View>(it).width }
        assertEquals(-widths.toFloat(), opened.findViewById<View>(R.id.cl_container).translationX, 1f)

        // stick to top
        row.findViewById<View>(R.id.tv_time).performClick()
        TestBackend.await { ConversationUtils.getConversation(conversationId).isStickTop }
        TestBackend.await { list.laidOut().getChildAt(0).findViewById<View>(R.id.view_stick_top).visibility == View.VISIBLE }
        // mute
        list.getChildAt(0).findViewById<View>(R.id.tv_last_msg_or_draft).performClick()
        TestBackend.await { ConversationUtils.getConversation(conversationId).isMute }
        TestBackend.await { list.laidOut().getChildAt(0).findViewById<View>(R.id.view_mute).visibility == View.VISIBLE }

        // delete: the first tap only asks to confirm
        val deleteRow = list.getChildAt(0)
        deleteRow.findViewById<View>(R.id.tv_unread_count).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.laidOut().childCount)
        assertEquals(View.VISIBLE, deleteRow.findViewById<View>(R.id.cl_confirm_delete).visibility)
        deleteRow.findViewById<View>(R.id.cl_confirm_delete).performClick()
        TestBackend.await { list.laidOut().childCount == 0 }
        assertEquals(0, list.childCount)
        assertTrue(ConversationUtils.getNullableConversation(conversationId) == null)

        // the next sync (another friend writes) leaves the deleted row out, until its friend writes again
        ImRoutes.putMessage("0:1:$self:${self + 2000}", 1, null, listOf(self, self + 2000), self + 2000, "a second friend")
        TestBackend.await { list.laidOut().allTexts().contains("a second friend") }
        assertTrue(ConversationUtils.getNullableConversation(conversationId) == null)
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "back again")
        TestBackend.await { list.laidOut().allTexts().contains("back again") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val back = (0 until list.laidOut().childCount).map { list.getChildAt(it) }.single { "back again" in it.allTexts() }
        assertEquals("1", back.findViewById<TextView>(R.id.tv_top).text.toString())
    }

    @Test
    fun aClosedMainScreenLeavesTheConversationSource() {
        val observers = ConversationDataSource::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as Set<*>
        val (main, _) = openMessagesTab("13900001308")
        val open = observers.size
        main.pause().stop().destroy()
        assertEquals(open - 1, observers.size)
    }
}
