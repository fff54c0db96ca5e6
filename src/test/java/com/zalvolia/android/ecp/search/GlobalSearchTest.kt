package com.zalvolia.android.ecp.search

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Global search, opened from the main screen's title: members of the organisation found by name. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    private fun SearchActivity.shownTexts(): List<String> {
        ShadowLooper.idleMainLooper()
        val page = supportFragmentManager.findFragmentByTag("f0") as AllTypeSearchFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return list.allTexts()
    }

    @Test
    fun membersAreFoundByName() {
        val owner = "13900001801"
        TestBackend.start().putMemberRole(owner, "West School")
        for ((phone, name) in listOf("13900001802" to "Alice Wong", "13900001803" to "Alan Lee", "13900001804" to "Bob Stone")) {
            ContactsRoutes.putOrgMember(owner, phone)
            ContactsRoutes.putName(phone, name)
        }
        val home = TestSignIn.signIn(owner)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        DelayedClickListener.canClick = true
        main.get().activityMainBinding.homeTitle.findViewById<View>(R.id.search).performClick()
        val toSearch = TestSignIn.awaitStarted(main.get(), SearchActivity::class.java.name)
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup()
        val input = search.get().getBinding().searchEditText

        // a harmless mistake: a name nobody has finds nothing, and the page says so
        input.setText("Zed")
        val none = search.get().getString(R.string.search_result_empty_message)
        TestBackend.await { search.get().shownTexts().contains(none) }
        assertTrue(search.get().shownTexts().contains(none))

        input.setText("Al")
        TestBackend.await { search.get().shownTexts().contains("Alice Wong") }
        val shown = search.get().shownTexts()
        assertTrue(shown.toString(), shown.contains("Alice Wong") && shown.contains("Alan Lee"))
        assertTrue(shown.toString(), !shown.contains("Bob Stone"))
        search.destroy()
        main.destroy()
    }
}
