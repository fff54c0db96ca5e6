/*
 * Drives global search and the contacts tab's group list under Robolectric against TestBackend,
 * and checks that tapping a found contact or group starts the matching chat room. Each test seeds
 * the backend, signs in with IM, and uses TestBackend.await to poll until the rows it needs exist
 * before tapping them. A room is tied to its conversation by comparing the started intent's
 * conversation-id extra with the id of the conversation found in ConversationListModel's live
 * list. DelayedClickListener.canClick is set back to true before taps, because the debounce flag
 * is shared by every click.
 */
package com.zalvolia.android.ecp.im

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import app.task.DelayedClickListener
import com.bytedance.lego.init.InitScheduler
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.awaitRow
import com.zalvolia.android.ecp.contact.contactsTab
import com.zalvolia.android.ecp.contact.impl.ui.group.MyGroupsActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.GroupChatRoomActivity
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.SingleChatRoomActivity
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment
import com.zalvolia.android.ecp.search.impl.SearchActivity
import com.zalvolia.android.ecp.search.impl.views.SearchContactItemView
import com.zalvolia.android.ecp.search.impl.views.SearchGroupItemView
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Global search's results open their chats: a colleague found on the contacts tab opens the single chat with them,
 * a group found on the groups tab its group room; a group on the contacts tab's "my groups" opens its room too.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultChatTest {

    /**
     * Runs after every test, pass or fail. It restores the static click flag, so a debounce left
     * on by this test cannot swallow the next test's first tap, and then signs out so the next
     * sign-in starts fresh.
     */
    @After
    fun signOut() {
        DelayedClickListener.canClick = true
        signOutWithIm()
    }

    /** The views on the tab's page, laid out. */
    private fun SearchActivity.views(tab: Int): List<View> {
        // Runs queued main-looper work first, so that a page switch or search result posted to the
        // main thread has reached the list before it is read.
        ShadowLooper.idleMainLooper()
        // Finds the page fragment by the tag "f" plus the tab index. The cast throws
        // ClassCastException if that tag holds another kind of fragment.
        val page = supportFragmentManager.findFragmentByTag("f$tab") as AllTypeSearchFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out by hand makes RecyclerView bind its children. The 20000-pixel
        // height lets every result row become a child, not only the first screenful.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        // Walks the tree depth first, parent before children. The result holds the list itself and
        // every nested view, so filterIsInstance can pick out item views at any depth.
        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(list)
    }

    @Test
    fun aContactOrGroupFoundOpensItsChat() {
        val me = "13900001461"
        val colleague = "13900001462"
        // Seeds the backend before sign-in: an org role for the user, the colleague as an org
        // member with a name, and a group made for the user with the colleague. putGroup returns
        // the group's short id, which is used later to find the group's conversation.
        TestBackend.start().putMemberRole(me, "South School")
        ContactsRoutes.putOrgMember(me, colleague)
        ContactsRoutes.putName(colleague, "Sun Quan")
        val groupShortId = ContactsRoutes.putGroup(me, "Sunday Hikers", colleague)
        // signInWithIm returns the signed-in user's id, which is compared below with the chat's
        // member ids.
        val self = signInWithIm(me)
        val colleagueId = ContactsRoutes.userId(colleague)

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The activity is built from the intent the router makes for the global search route, so
        // it starts as a route-based open would.
        val controller = Robolectric.buildActivity(SearchActivity::class.java, SmartRouter.buildRoute(app, "//global_search").buildIntent()).setup()
        val search = controller.get()
        // Page 1 is selected before the text is typed, so the query's results land on that page's
        // list.
        search.getBinding().viewPager2.currentItem = 1
        // a harmless mistake: blanks around the name are dropped before the search
        search.getBinding().searchEditText.setText("  Sun  ")
        // The search runs asynchronously. The await polls until exactly one contact row appears,
        // which also shows that the padded query matched once.
        TestBackend.await { search.views(1).filterIsInstance<SearchContactItemView>().size == 1 }
        DelayedClickListener.canClick = true
        // the row's inflated content takes the tap
        search.views(1).filterIsInstance<SearchContactItemView>().single().getChildAt(0).performClick()

        // A local function, so each call re-reads the live conversation list. The chat is made by
        // the tap, so a list read before the await could still lack it.
        fun chats() = ConversationListModel.getInstance().conversationList.filter { it.isSingleChat && colleagueId in it.memberIds.orEmpty() }
        TestBackend.await { chats().isNotEmpty() }
        val chat = chats().single()
        // Compared as sets, so member order doesn't matter: the chat must hold just the signed-in
        // user and the colleague.
        assertEquals(setOf(self, colleagueId), chat.memberIds.toSet())
        // awaitStarted waits for the search activity to start the room and returns the started
        // intent, whose extra is checked against the conversation's id.
        val room = TestSignIn.awaitStarted(search, SingleChatRoomActivity::class.java.name)
        assertEquals(chat.conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))

        // the same key finds the group on the groups tab, which opens the group's room
        search.getBinding().viewPager2.currentItem = 2
        // The search text stays in the field, so switching to page 2 brings up the group result
        // without typing again.
        TestBackend.await { search.views(2).filterIsInstance<SearchGroupItemView>().size == 1 }
        DelayedClickListener.canClick = true
        // The click goes to the child at index 0, not to the item view itself, as with the contact
        // row.
        search.views(2).filterIsInstance<SearchGroupItemView>().single().getChildAt(0).performClick()
        // single throws unless exactly one conversation in the list carries the group's short id.
        val group = ConversationListModel.getInstance().conversationList.single { it.conversationShortId == groupShortId }
        val groupRoom = TestSignIn.awaitStarted(search, GroupChatRoomActivity::class.java.name)
        assertEquals(group.conversationId, groupRoom.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        // Destroying the controller ends the search activity, so it doesn't stay alive into later
        // tests.
        controller.destroy()
    }

    @Test
    fun aGroupInMyGroupsOpensItsRoom() {
        val me = "13900001463"
        val colleague = "13900001464"
        TestBackend.start().putMemberRole(me, "East School")
        ContactsRoutes.putOrgMember(me, colleague)
        val groupShortId = ContactsRoutes.putGroup(me, "Chess Club", colleague)
        // the contacts tab's sign-in logs the IM client in, as signInWithIm does
        InitScheduler.afterPrivacyPopupWindow()
        val (mainScreen, list) = contactsTab(me)
        // IM login finishes asynchronously after the contacts tab's sign-in; the group's
        // conversation is only looked for after it.
        TestBackend.await { IMClient.getInstance().isLoggedIn }
        val main = mainScreen.get()
        list.awaitRow(main.getString(R.string.my_groups)).performClick()
        // Robolectric records started activities instead of launching them, so the my-groups
        // screen is built from the intent the main activity started on the tap.
        val groupsScreen = Robolectric.buildActivity(MyGroupsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        // The group list lives in the first page's fragment. The !! fails the test at once if that
        // page isn't attached.
        val groups = groupsScreen.get().supportFragmentManager.findFragmentByTag("f0")!!
            .requireView().findViewById<RecyclerView>(R.id.group_list)
        fun conversations() = ConversationListModel.getInstance().conversationList.filter { it.conversationShortId == groupShortId }
        // Waits for the group's conversation to reach the local list, so the tap below and the
        // later size check both see it.
        TestBackend.await { conversations().isNotEmpty() }
        groups.awaitRow("Chess Club").performClick()
        val room = TestSignIn.awaitStarted(main, GroupChatRoomActivity::class.java.name)
        // single also checks that exactly one conversation carries the group's short id.
        assertEquals(conversations().single().conversationId, room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))

        // a harmless mistake: the row tapped again opens the same room, and no second conversation is made
        groups.awaitRow("Chess Club").performClick()
        val again = TestSignIn.awaitStarted(main, GroupChatRoomActivity::class.java.name)
        assertEquals(room.getStringExtra("ecp.intent.extra.CONVERSATION_ID"), again.getStringExtra("ecp.intent.extra.CONVERSATION_ID"))
        // The count stays at one only if the second tap reused the existing conversation.
        assertEquals(1, conversations().size)
        // Both controllers go through pause, stop and destroy in order, so neither activity stays
        // alive into the next test.
        groupsScreen.pause().stop().destroy()
        mainScreen.pause().stop().destroy()
    }
}
