/*
 * Tests the notice list under Robolectric, opened by a signed-in member through its app-link
 * route, against notices published straight into WebRoutes. Each screen is built from the intent
 * the screen before it started, found with TestSignIn.awaitStarted, and is recorded in opened so
 * the @After hook can tear the screens down in reverse order. awaitRows runs the main looper and
 * polls the list's adapter item ids until a condition holds. Those ids are the notice ids, which
 * the tests use to pick out rows.
 */
package com.zalvolia.android.ecp.notice

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionDialog
import app.task.DelayedClickListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.notice.impl.NoticeListActivity
import com.zalvolia.android.ecp.notice.impl.NoticeSearchActivity
import com.zalvolia.android.ecp.ui.ExDateUtil
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import com.zalvolia.android.webview.api.WebItemData
import ecp.backend.WebRoutes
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The notice list, opened through its route: its rows, loading more, searching and withdrawing. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    /**
     * The screens in start order, so the newest ones are destroyed first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Each controller goes through pause, stop and destroy, the way a real back stack is unwound.
     */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Reads adapter item ids, which are the notice ids. A list with no adapter yet gives an empty
     * list.
     */
    private fun rows(list: RecyclerView): List<Long> =
        (0 until (list.adapter?.itemCount ?: 0)).map { list.adapter!!.getItemId(it) }

    private fun <T : Activity> start(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, TestSignIn.awaitStarted(from, type.name)).setup().also { opened += it }.get()

    /** Signs the phone in with a role and opens the notice list through its route. */
    private fun openList(phone: String): NoticeListActivity {
        // The role-bearing sign-in is required before the route below will open the list.
        val main = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signInWithRole(phone)).setup()
        opened += main
        SmartRouter.buildRoute(main.get(), "//applink-ecp.byted.edu/announcement/open").open()
        return start(main.get(), NoticeListActivity::class.java)
    }

    private fun awaitRows(activity: Activity, done: (List<Long>) -> Boolean): List<Long> {
        TestBackend.await {
            // The list binds through posted main-looper work, so the looper is run on every poll.
            // The view may be missing until the screen has laid out.
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<EpoxyRecyclerView>(R.id.recyclerView)?.let { done(rows(it)) } == true
        }
        return rows(activity.findViewById(R.id.recyclerView))
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals text, or null.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun theRouteOpensTheListWithAPublishedNotice() {
        TestBackend.start().putMemberRole("13900001400", "Notice Office")
        // The day is read before publishing and again at the check, so a test that crosses
        // midnight still accepts either date.
        val day = ExDateUtil.getDate(System.currentTimeMillis())
        WebRoutes.publishAnnouncement(149101L, "Sports day", "Ms Li", "13900001400", "Notice Office")
        val notices = openList("13900001401")
        assertTrue(149101L in awaitRows(notices) { 149101L in it })

        // the row names the publisher's organisation and the author, and the day it was published
        val row = notices.findViewById<EpoxyRecyclerView>(R.id.recyclerView).findViewHolderForItemId(149101L).itemView
        assertEquals("Notice Office | Ms Li", row.findViewById<TextView>(R.id.publishPeople).text.toString())
        val time = row.findViewById<TextView>(R.id.publish_time).text.toString()
        assertTrue(time, time in setOf(day, ExDateUtil.getDate(System.currentTimeMillis())))
    }

    @Test
    fun theListLoadsTheNextPageAtItsEnd() {
        (140201L..140221L).forEach { WebRoutes.publishAnnouncement(it) }
        val notices = openList("13900001402")
        val first = awaitRows(notices) { 140221L in it }
        assertFalse(140201L in first)

        // the footer is bound again while the next page loads: the page is asked for once
        val list = notices.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val more = awaitRows(notices) { 140201L in it }
        assertEquals(more.distinct(), more)
    }

    @Test
    fun theSearchFindsNoticesByTitle() {
        // Both notices have an empty author and no phone or organisation, so only their titles
        // tell them apart in the search.
        WebRoutes.publishAnnouncement(140301L, "Sports day", "", null, null)
        WebRoutes.publishAnnouncement(140302L, "Exam week", "", null, null)
        val notices = openList("13900001403")
        awaitRows(notices) { 140302L in it }

        // The click throttle is opened before each tap that has to go through.
        DelayedClickListener.canClick = true
        notices.findViewById<View>(R.id.titleBar).findText(notices.getString(R.string.app_notice_search))!!.performClick()
        val search = start(notices, NoticeSearchActivity::class.java)
        // nothing is asked for before a word is typed; the typed spaces around it are dropped
        awaitRows(search) { it.isNotEmpty() && 140301L !in it }
        search.binding.searchEditText.setText(" Sports ")
        val found = awaitRows(search) { 140301L in it }
        assertFalse(140302L in found)
    }

    @Test
    fun withdrawingTheUsersOwnNoticeTakesItOffTheList() {
        // Published with the signed-in phone, so this notice counts as the user's own and offers a
        // withdraw action.
        WebRoutes.publishAnnouncement(140401L, "Mine", "", "13900001404", null)
        WebRoutes.publishAnnouncement(140402L, "Another's", "", null, null)
        val notices = openList("13900001404")
        awaitRows(notices) { 140401L in it && 140402L in it }
        val list = notices.findViewById<EpoxyRecyclerView>(R.id.recyclerView)

        // another's notice opens its page on the web host, without a withdraw action
        list.findViewHolderForItemId(140402L).itemView.performClick()
        val another = TestSignIn.awaitStarted(notices, WebxWebViewActivity::class.java.name).extras!!
        // Another user's notice opens its detail page by id on the H5 host, and the page gets an
        // empty list of extra web items.
        assertEquals(AppNetConstDel.getBaseH5Url() + "/m/billboard/detail?id=140402&source=//links.example/announcement/open", another.getString("url"))
        assertTrue(another.getParcelableArrayList<WebItemData>("param_web_items_data")!!.isEmpty())

        list.findViewHolderForItemId(140401L).itemView.performClick()
        val page = start(notices, WebxWebViewActivity::class.java)
        DelayedClickListener.canClick = true
        page.findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single()
        val grid = dialog.requireView().findViewById<GridView>(R.id.itemContainer)
        // single fails unless exactly one grid item's view contains the text "撤回".
        val position = (0 until grid.adapter.count).single { grid.adapter.getView(it, null, grid).findText("撤回") != null }
        grid.performItemClick(null, position, position.toLong())
        // Running the looper shows the ActionDialog that the item click posts, so it becomes the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as ActionDialog).window!!.decorView.findText(page.getString(R.string.withdraw))!!.performClick()

        val left = awaitRows(notices) { 140401L !in it }
        assertTrue(140402L in left)
        // Beyond the row leaving the list, the backend must no longer hold the notice as
        // published.
        assertFalse(WebRoutes.isAnnouncementUp(140401L))
    }
}
