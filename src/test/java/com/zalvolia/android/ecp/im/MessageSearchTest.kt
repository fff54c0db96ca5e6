/*
 * Signs a user in with a role, has a friend's one-to-one message put on the gateway, and waits
 * until the sync shows it as unread before driving the global search screen's messages page. The
 * helpers lay that page's list out by hand and gather its result rows by walking the view tree. A
 * word no message holds shows the empty-result text, while a matching word shows one row. Tapping
 * that row opens the chat room with the conversation id and message index as extras.
 */
package com.zalvolia.android.ecp.im

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.SingleChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment
import com.zalvolia.android.ecp.search.impl.SearchActivity
import com.zalvolia.android.ecp.search.impl.views.SearchMessageItemView
import ecp.backend.ContactsRoutes
import ecp.backend.ImRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Global search's messages tab: a message of the user's conversations is found by its text and opens its room at the message. */
@RunWith(RobolectricTestRunner::class)
class MessageSearchTest {

    @After
    fun signOut() {
        // canClick is static, so it is put back to true here whatever state the test left it in.
        DelayedClickListener.canClick = true
        signOutWithIm()
    }

    /** The messages tab's list, laid out. */
    private fun SearchActivity.messagePage(): View {
        ShadowLooper.idleMainLooper()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so "f3" is the
        // page at position 3, the one the test selects.
        val page = supportFragmentManager.findFragmentByTag("f3") as AllTypeSearchFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Robolectric lays nothing out by itself; measuring and laying out in a tall frame makes
        // the list bind its rows as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun SearchActivity.messageRows(): List<SearchMessageItemView> {
        // Depth-first: a row ends the descent, a group is searched child by child, and any other
        // view adds nothing.
        fun all(view: View): List<SearchMessageItemView> = if (view is SearchMessageItemView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        return all(messagePage())
    }

    @Test
    fun aMessageIsFoundByItsTextAndOpensItsRoom() {
        val me = "13900001441"
        val friendPhone = "13900001442"
        ContactsRoutes.putName(friendPhone, "Liu Bei")
        TestBackend.start().putMemberRole(me, "East School")
        val self = signInWithIm(me)
        val friend = ContactsRoutes.userId(friendPhone)
        val conversationId = "0:1:$self:$friend"
        ImRoutes.putMessage(conversationId, 1, null, listOf(self, friend), friend, "see you at the library")
        // An unread count of 1 shows the message was synced into local storage before the search
        // runs.
        TestBackend.await { ConversationUtils.getNullableConversation(conversationId)?.unreadCount == 1L }

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = Robolectric.buildActivity(SearchActivity::class.java, SmartRouter.buildRoute(app, "//global_search").buildIntent()).setup()
        val search = controller.get()
        search.getBinding().viewPager2.currentItem = 3
        val input = search.getBinding().searchEditText

        // a harmless mistake: a word no message holds finds none
        input.setText("museum")
        val none = search.getString(R.string.search_result_empty_message)
        TestBackend.await { search.messagePage().allTexts().contains(none) }
        assertEquals(true, search.messagePage().allTexts().contains(none))

        input.setText("library")
        // Results come asynchronously, so the row count is polled until exactly one row shows.
        TestBackend.await { search.messageRows().size == 1 }
        val row = search.messageRows().single()
        // the message was sent just now: its row shows the time of day
        assertTrue(row.allTexts().toString(), row.allTexts().any { it.matches(Regex("\\d\\d:\\d\\d")) })
        DelayedClickListener.canClick = true
        // the row's content view takes the tap
        row.getChildAt(0).performClick()
        val room = TestSignIn.awaitStarted(search, SingleChatRoomActivity::class.java.name)
        assertEquals(conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        // The default of 0 keeps a missing extra from passing as the expected index 1.
        assertEquals(1L, room.getLongExtra("ecp.intent.extra.MSG_INDEX", 0))
        controller.destroy()
    }
}
