package com.zalvolia.android.ecp.search

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment
import com.zalvolia.android.ecp.search.impl.SearchActivity
import ecp.backend.ContactsRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Global search, opened from the main screen's title: members of the organisation and the user's groups
 * found by name; the search key kept in the history, and the history cleared.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun SearchActivity.shownTexts(tab: Int = 0): List<String> {
        ShadowLooper.idleMainLooper()
        val page = supportFragmentManager.findFragmentByTag("f$tab") as AllTypeSearchFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list.allTexts()
    }

    /** Signs owner in to a new organisation with the named members and opens the main screen. */
    private fun mainScreenOf(owner: String, vararg members: Pair<String, String>): ActivityController<MainActivity> {
        TestBackend.start().putMemberRole(owner, "West School")
        for ((phone, name) in members) {
            ContactsRoutes.putOrgMember(owner, phone)
            ContactsRoutes.putName(phone, name)
        }
        return Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(owner)).setup()
    }

    /** The title's search opens the search screen: answers its intent. */
    private fun ActivityController<MainActivity>.searchIntent(): Intent {
        DelayedClickListener.canClick = true
        get().activityMainBinding.homeTitle.findViewById<View>(R.id.search).performClick()
        return TestSignIn.awaitStarted(get(), SearchActivity::class.java.name)
    }

    @Test
    fun membersAreFoundByNameAndTheKeyIsKeptInTheHistory() {
        val main = mainScreenOf("13900001801", "13900001802" to "Alice Wong", "13900001803" to "Alan Lee", "13900001804" to "Bob Stone",
            "13900001805" to "Alma Cruz", "13900001806" to "Alex Ford")
        ContactsRoutes.putGroup("13900001801", "Algebra Club", "13900001802")
        val toSearch = main.searchIntent()
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup()
        val input = search.get().getBinding().searchEditText

        // a harmless mistake: a name nobody has finds nothing, and the page says so
        input.setText("Zed")
        val none = search.get().getString(R.string.search_result_empty_message)
        TestBackend.await { search.get().shownTexts().contains(none) }
        assertTrue(search.get().shownTexts().contains(none))

        // one person found: the people have no "more"
        input.setText("Bob")
        TestBackend.await { search.get().shownTexts().contains("Bob Stone") }
        assertFalse(search.get().findViewById<View>(R.id.moreTextView).isShown)

        input.setText("Al")
        TestBackend.await { search.get().shownTexts().contains("Alice Wong") }
        val shown = search.get().shownTexts()
        assertTrue(shown.toString(), shown.contains("Alice Wong") && shown.contains("Alan Lee"))
        assertTrue(shown.toString(), !shown.contains("Bob Stone"))
        // the all page shows three of the four people; "more" goes to the contacts tab, which lists them all
        assertEquals(3, listOf("Alice Wong", "Alan Lee", "Alma Cruz", "Alex Ford").count { shown.contains(it) })
        assertTrue(search.get().findViewById<View>(R.id.moreTextView).isShown)
        // taps come apart, whatever frames moved the clock since the last one (the click throttle)
        DelayedClickListener.canClick = true
        search.get().findViewById<View>(R.id.moreTextView).performClick()
        TestBackend.await { search.get().shownTexts(1).contains("Alex Ford") }
        assertTrue(search.get().shownTexts(1).containsAll(listOf("Alice Wong", "Alan Lee", "Alma Cruz", "Alex Ford")))
        // the user's group is found by its name too, on the all page and on the groups tab
        assertTrue(shown.toString(), shown.contains("Algebra Club"))
        search.get().getBinding().viewPager2.currentItem = 2
        TestBackend.await { search.get().shownTexts(2).contains("Algebra Club") }
        assertTrue(search.get().shownTexts(2).contains("Algebra Club"))
        // the group was made just now: its row shows the time of day
        assertTrue(search.get().shownTexts(2).toString(), search.get().shownTexts(2).any { it.matches(Regex(".*\\d\\d:\\d\\d")) })

        // the search key goes to the history, which a later search screen shows again
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // the key is sent in the background: the backend has it before the next screen asks
        TestBackend.await { java.net.URL(TestBackend.start().baseUrl() + "/api/v1/client_platform/search_record/get").readText().contains("\"Al\"") }
        search.destroy()
        val again = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup()
        TestBackend.await { again.get().shownTexts().contains("Al") }
        assertTrue(again.get().shownTexts().contains("Al"))

        // clearing the history asks first, then empties it
        DelayedClickListener.canClick = true
        again.get().findViewById<View>(R.id.clearSearchHistory).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.right_action).performClick()
        val noHistory = again.get().getString(R.string.search_empty_tips)
        TestBackend.await { again.get().shownTexts().contains(noHistory) }
        assertTrue(!again.get().shownTexts().contains("Al"))
        again.destroy()
        main.destroy()
    }

    @Test
    fun aFailedSearchSaysSoAndItsRetryFinds() {
        val main = mainScreenOf("13900001811", "13900001812" to "Carol King")
        val search = Robolectric.buildActivity(SearchActivity::class.java, main.searchIntent()).setup()
        val path = "/api/v1/client_platform/search"
        TestBackend.start().failPath(path, 503)
        search.get().getBinding().searchEditText.setText("Carol")
        val failed = search.get().getString(R.string.ui_empty_net_error)
        TestBackend.await { search.get().shownTexts().contains(failed) }
        assertTrue(search.get().shownTexts().contains(failed))

        TestBackend.start().failPath(path, 0)
        search.get().findViewById<View>(R.id.btnEmpty).performClick()
        TestBackend.await { search.get().shownTexts().contains("Carol King") }
        assertTrue(search.get().shownTexts().contains("Carol King"))
        search.destroy()
        main.destroy()
    }
}
