package com.zalvolia.android.ecp.im

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.readindex.MessageModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A room opens at its newest page of messages; pulling the list down shows the older ones, and
 * the scroll-to-bottom button brings back the newest after scrolling up.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomOlderMessagesTest {

    private var screen: ActivityController<out Activity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        signOutWithIm()
    }

    private fun Activity.shownMessages(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_chat)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list.allTexts().filter { it.startsWith("note ") }
    }

    /** A finger drags the list down by [distance] pixels and lets go; the pull's animations run. */
    private fun Activity.pullDown(distance: Float) {
        val refresh = findViewById<View>(R.id.rl_chat)
        val time = SystemClock.uptimeMillis()
        val x = refresh.width / 2f
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, 10f + distance * step / 10, 0))
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, 10f + distance, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Signs in, a friend sends 25 notes, and the user opens their room. */
    private fun openRoomWithNotes(phone: String, notes: List<String>): Activity {
        val self = signInWithIm(phone)
        val conversationId = "0:1:$self:${self + 1000}"
        notes.forEach { ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, it) }
        TestBackend.await { MessageModel.getMessages(conversationId).lastOrNull()?.content?.contains(notes.last()) == true }
        return startRoom(conversationId).also { screen = it }.get()
    }

    @Test
    fun pullingDownShowsTheOlderMessages() {
        val notes = (1..25).map { "note %02d".format(it) }
        val room = openRoomWithNotes("13900001451", notes)
        // the room opens at its newest page: the first five notes are not loaded yet
        TestBackend.await { room.shownMessages().contains("note 25") }
        assertEquals(notes.drop(5), room.shownMessages())

        room.pullDown(600f)
        TestBackend.await { room.shownMessages().contains("note 01") }
        assertEquals(notes, room.shownMessages())

        // nothing older is left: another pull changes nothing and the list comes back to rest
        room.pullDown(600f)
        val refresh = room.findViewById<SmartRefreshLayout>(R.id.rl_chat)
        TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); refresh.state == RefreshState.None }
        assertEquals(notes, room.shownMessages())
    }

    @Test
    fun scrollToBottomButtonBringsBackTheNewestAfterScrollingUp() {
        val room = openRoomWithNotes("13900001452", (1..20).map { "note %02d".format(it) })
        val list = room.findViewById<RecyclerView>(R.id.rv_chat)
        val manager = list.layoutManager as LinearLayoutManager
        val button = room.findViewById<View>(R.id.sl_scroll_to_bottom)
        val looper = shadowOf(Looper.getMainLooper())
        TestBackend.await { looper.idleFor(Duration.ofMillis(100)); list.childCount > 0 && manager.findLastVisibleItemPosition() == list.adapter!!.itemCount - 1 }
        assertEquals(View.GONE, button.visibility)

        list.scrollBy(0, -100_000)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(0, manager.findFirstVisibleItemPosition())
        assertEquals(View.VISIBLE, button.visibility)

        // a friend's message coming in while the user reads older ones leaves the list where it is
        val self = IAccountInfoDelegator.getPassportUserId()
        val count = list.adapter!!.itemCount
        ImRoutes.putMessage("0:1:$self:${self + 1000}", 1, null, listOf(self, self + 1000), self + 1000, "note 21")
        TestBackend.await { list.adapter!!.itemCount > count }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0, manager.findFirstVisibleItemPosition())

        button.performClick()
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(list.adapter!!.itemCount - 1, manager.findLastVisibleItemPosition())
        assertEquals(View.GONE, button.visibility)
    }
}
