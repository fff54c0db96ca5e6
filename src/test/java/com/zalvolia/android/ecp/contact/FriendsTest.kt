/*
 * Tests the friend flow against the test backend, with the helpers contactsTab and awaitRow from
 * the same package. The first test goes from the contacts tab to the friends screen and on to the
 * add screen. There it searches an unknown phone, then the colleague's, and sends a request with a
 * message, checked on the backend. A request planted from a third person is then accepted on the
 * new friends page, and the friends list shows one row. The second test makes the search endpoint
 * answer 502, checks the failure text, restores the path and retries.
 */
package com.zalvolia.android.ecp.contact

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.contact.impl.ui.friend.FriendsActivity
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.AddFriendActivity
import com.zalvolia.android.ecp.contact.impl.ui.friend.add.apply.ApplyActivity
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendsActivity
import com.zalvolia.android.ecp.contact.impl.widget.SearchInputView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Friends: search a phone and send a request with a message; accept a request; the friend is listed. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    /**
     * Setting the text alone is not used to search; the click on the search action runs one
     * search, whose result or empty view arrives later, so callers await it.
     */
    private fun AddFriendActivity.search(phone: String) {
        findViewById<SearchInputView>(R.id.search_input_view).getEditText().setText(phone)
        findViewById<View>(R.id.search_action).performClick()
    }

    @Test
    fun requestSentByPhoneIsAcceptedAndBothAreFriends() {
        val me = "13900001701"
        val other = "13900001702"
        TestBackend.start().putMemberRole(me, "East School")
        ContactsRoutes.putOrgMember(me, other)
        // the contacts tab's "my friends" opens the friends screen
        val (mainScreen, home) = contactsTab(me)
        val main = mainScreen.get()
        home.awaitRow(main.getString(R.string.my_friends)).performClick()
        val toFriends = shadowOf(main).nextStartedActivity
        val friends = Robolectric.buildActivity(FriendsActivity::class.java, toFriends).setup().get()
        // Set to true right before the click, as the helpers do before each of their clicks.
        DelayedClickListener.canClick = true
        friends.findViewById<View>(R.id.add_friends).performClick()
        val toAdd = shadowOf(friends).nextStartedActivity
        val add = Robolectric.buildActivity(AddFriendActivity::class.java, toAdd).setup().get()

        // a harmless mistake: a phone nobody has is searched first, and the screen says so
        add.search("13900009999")
        TestBackend.await { add.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.empty_view).visibility)

        add.search(other)
        // A non-null result means the backend answered with the searched person; only then is the
        // add button clicked.
        TestBackend.await { add.getSearchResult() != null }
        add.findViewById<View>(R.id.btn_add).performClick()
        // The apply screen is started for a result, so the add screen can learn whether the
        // request was sent.
        val toApply = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(ApplyActivity::class.java.name, toApply.component!!.className)
        val apply = Robolectric.buildActivity(ApplyActivity::class.java, toApply).setup().get()
        apply.findViewById<android.widget.EditText>(R.id.apply_reason).setText("Hello from East School")
        apply.findViewById<View>(R.id.send).performClick()
        TestBackend.await { apply.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
        // The backend keeps the request's message by sender and receiver, here me to other.
        assertEquals("Hello from East School", ContactsRoutes.applyReason(me, other))

        // a third person's request waits among the new friends, and is accepted there
        val third = "13900001703"
        // The request goes from third to me, so it waits on me's new friends page.
        ContactsRoutes.putApply(third, me, "Hello from the third")
        friends.findViewById<View>(R.id.new_friends_container).performClick()
        val toNewFriends = shadowOf(friends).nextStartedActivity
        assertEquals(NewFriendsActivity::class.java.name, toNewFriends.component!!.className)
        val newFriends = Robolectric.buildActivity(NewFriendsActivity::class.java, toNewFriends).setup().get()
        val list = newFriends.findViewById<RecyclerView>(R.id.friends_list)
        TestBackend.await { list.adapter!!.itemCount == 1 }
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // have no row to click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<View>(R.id.status_container).performClick()
        // Waits until the backend records the acceptance, then checks the friendship the other way
        // round too.
        TestBackend.await { ContactsRoutes.areFriends(third, me) }
        assertTrue(ContactsRoutes.areFriends(me, third))

        // A fresh friends screen is built from the same intent, because the first one loaded its
        // list before the acceptance.
        val myFriends = Robolectric.buildActivity(FriendsActivity::class.java, toFriends).setup().get()
        val friendList = myFriends.findViewById<RecyclerView>(R.id.friends_list)
        // One row is expected: third, whose request was accepted; the request sent to other was
        // never accepted.
        TestBackend.await { friendList.adapter!!.itemCount == 1 }
        assertEquals(1, friendList.adapter!!.itemCount)
        // the main screen goes, so that no later test lays out its pages
        mainScreen.pause().stop().destroy()
    }

    @Test
    fun aSearchThatFailsSaysSoAndItsRetryFindsThePerson() {
        val me = "13900001704"
        val other = "13900001705"
        // The server is kept so that the search path can be made to fail and restored.
        val server = TestBackend.start()
        server.putMemberRole(me, "West School")
        ContactsRoutes.putOrgMember(me, other)
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(me)).setup()
        val add = Robolectric.buildActivity(AddFriendActivity::class.java).setup().get()

        // the search can't reach the server: the screen says the search failed, not that nobody matched
        val path = "/api/v1/address_book/search_user_by_phone"
        val empty = add.findViewById<CommonEmptyView>(R.id.empty_view)
        val failed = add.getString(R.string.ecp_common_ui_load_fail)
        // From here the path answers 502; the finally block passes 0 to restore it, even if the
        // await fails, so later calls reach the server again.
        server.failPath(path, 502)
        try {
            add.search(other)
            // Both the shown empty view and the load-fail text are needed to tell a failed search
            // from one that found nobody.
            TestBackend.await { empty.isShown && empty.findViewById<TextView>(R.id.tvEmptyText).text == failed }
        } finally {
            server.failPath(path, 0)
        }
        assertEquals(failed, empty.findViewById<TextView>(R.id.tvEmptyText).text)

        // once the server answers again, the retry finds the person
        empty.btnEmpty.performClick()
        TestBackend.await { add.getSearchResult() != null }
        assertEquals(View.GONE, empty.visibility)
        mainScreen.pause().stop().destroy()
    }
}
