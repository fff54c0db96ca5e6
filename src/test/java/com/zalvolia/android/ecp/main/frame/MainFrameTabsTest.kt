package com.zalvolia.android.ecp.main.frame

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.main.frame.tabs.navedit.NavEditDragCallback
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.MainRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A signed-in member reaches the main screen, whose tabs are those of the backend's app frame. */
@RunWith(RobolectricTestRunner::class)
class MainFrameTabsTest {

    private fun MainActivity.tabs() = findViewById<LinearLayout>(R.id.navigationLinearLayout)

    @Test
    fun memberSeesTheTabsOfTheFrameAndSwitchesThem() {
        val home = TestSignIn.signInWithRole("13900001201", "First School")
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()

        val names = (0 until main.tabs().childCount).map {
            main.tabs().getChildAt(it).findViewById<TextView>(R.id.name).text.toString()
        }
        // the frame's tabs, then the frame's own "more"
        assertEquals(listOf("Home", "Messages", "Contacts", "Calendar", "Classes"), names.dropLast(1))
        assertEquals(main.getString(R.string.more), names.last())

        // the calendar tab: the pager turns to its page
        DelayedClickListener.canClick = true
        main.tabs().getChildAt(3).performClick()
        // the pager turns once the adapter's list diff (off the main thread) is in place
        TestBackend.await { main.activityMainBinding.viewPager.currentItem == 3 }
        assertEquals(3, main.activityMainBinding.viewPager.currentItem)
        assertTrue(main.tabs().getChildAt(3).isSelected)
        // the calendar has its own title bar: the main title and its band go
        assertFalse(main.activityMainBinding.homeTitle.isShown || main.activityMainBinding.headerBg.isShown)
        // tapping the tab shown again keeps it
        DelayedClickListener.canClick = true
        main.tabs().getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, main.activityMainBinding.viewPager.currentItem)
        // "more" opens the more-manage sheet instead of a page
        DelayedClickListener.canClick = true
        main.tabs().getChildAt(5).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.moreManageDialog!!.isAdded)
        assertEquals(3, main.activityMainBinding.viewPager.currentItem)
        // the screen goes, so that no later test lays out its tabs
        controller.pause().stop().destroy()
    }

    @Test
    fun theMoreSheetsManageReordersTheTabsAndSavesThem() {
        // a phone of its own: the backend keeps roles for the run, and AddRoleTest's 1202 has none
        val phone = "13900001204"
        // an administrator's role: four tabs, the most the bar holds
        TestBackend.start()
        MainRoutes.putMemberRole(phone, "Office $phone", MainRoutes.STAFF, 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(phone)).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        fun stored() = MainRoutes.currentUserConfig(phone).getAsJsonObject("sidebar_config")
            .getAsJsonArray("sidebar_list").map { it.asJsonObject.get("type").asString }
        fun View.tap() {
            DelayedClickListener.canClick = true
            performClick()
            ShadowLooper.idleMainLooper()
        }
        main.tabs().getChildAt(main.tabs().childCount - 1).tap()
        main.moreManageDialog!!.requireView().findViewById<View>(R.id.manage).tap()
        val editor = main.navigationBarEditDialog!!
        assertTrue(editor.isAdded && !main.moreManageDialog!!.isAdded)
        // the editor opens whole: its peek height is the sheet's own height
        val sheet = editor.dialog!!.findViewById<View>(R.id.design_bottom_sheet)!!
        assertEquals(sheet.height, (editor.dialog as BottomSheetDialog).behavior.peekHeight)
        val list = editor.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.await { editor.adapter.items.any { it.id == "contact" } }
        fun at(id: String) = list.findViewHolderForAdapterPosition(editor.adapter.items.indexOfFirst { it.id == id })!!

        // a slip: "complete" before any change saves nothing
        val before = stored()
        editor.requireView().findViewById<View>(R.id.complete).tap()
        assertEquals(before, stored())

        // dragging Contacts onto Messages puts it first; "complete" saves the order
        NavEditDragCallback(editor).onMove(list, at("contact"), at("message"))
        ShadowLooper.idleMainLooper()
        editor.requireView().findViewById<View>(R.id.complete).tap()
        TestBackend.await { stored().take(3) == listOf("homepage", "contact", "message") }
        assertEquals(listOf("homepage", "contact", "message"), stored().take(3))
        controller.pause().stop().destroy()
    }

    @Test
    fun aTabBeyondTheBarOpensFromTheMoreSheet() {
        val phone = "13900001207"
        TestBackend.start()
        MainRoutes.putMemberRole(phone, "Office $phone", MainRoutes.STAFF, 1)
        // the role's calendar is one of its additional tabs, which the bar leaves to the more sheet
        val sidebar = MainRoutes.currentUserConfig(phone).getAsJsonObject("sidebar_config")
        sidebar.getAsJsonArray("additional_sidebar_list").add(sidebar.getAsJsonArray("sidebar_list").remove(3))
        val controller = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(phone)).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        fun View.tap() {
            DelayedClickListener.canClick = true
            performClick()
            ShadowLooper.idleMainLooper()
        }
        val pager = main.activityMainBinding.viewPager
        assertEquals(4, main.tabs().childCount)
        val more = main.tabs().getChildAt(3)

        // a slip: the sheet closed without a choice keeps the page, and "more" opens the same sheet again
        more.tap()
        val sheet = main.moreManageDialog!!
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager.currentItem)
        more.tap()
        assertSame(sheet, main.moreManageDialog)

        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.await { grid.findViewHolderForAdapterPosition(0) != null }
        val calendar = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Calendar", calendar.findViewById<TextView>(R.id.name).text.toString())
        calendar.tap()
        TestBackend.await { pager.currentItem == 3 }
        assertEquals(3, pager.currentItem)
        assertFalse(sheet.isAdded)
        controller.pause().stop().destroy()
    }
}
