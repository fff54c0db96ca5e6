package com.zalvolia.android.ecp.im

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.bytedance.lego.init.InitScheduler
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.ImRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The history load: a room opened on a conversation with more messages than the sync brought
 * shows the newest ones; loading older pulls the older page from the server into the room, and a
 * pull past the first message finds none and changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryLoadTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    private fun Activity.notes(): List<String> =
        findViewById<RecyclerView>(R.id.rv_chat).laidOut().allTexts().filter { it.startsWith("note ") }

    @After
    fun tearDown() {
        signOutWithIm()
    }

    @Test
    fun roomPullsOlderMessagesFromTheServer() {
        TestBackend.start()
        InitScheduler.afterPrivacyPopupWindow()
        val intent = TestSignIn.signInWithRole("13900001501")
        val self = IAccountInfoDelegator.getPassportUserId()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        TestBackend.await { tabs.childCount > 0 }
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Messages" }.performClick()
        val list = IMFragment.getBindingOf(main.supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()).rvConversation
        val conversationId = "0:1:$self:${self + 1000}"
        for (n in 1..25) {
            ImRoutes.putMessage(conversationId, 1, null, listOf(self, self + 1000), self + 1000, "note $n")
        }
        TestBackend.await { list.laidOut().allTexts().contains("note 25") }
        list.getChildAt(0).findViewById<View>(R.id.cl_container).performClick()
        val started = shadowOf(main.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out ChatRoomActivity>
        val room = Robolectric.buildActivity(type, started).setup().get()

        // the sync brought the newest twenty
        TestBackend.await { room.notes().contains("note 25") }
        assertEquals((6..25).map { "note $it" }, room.notes())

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
}
