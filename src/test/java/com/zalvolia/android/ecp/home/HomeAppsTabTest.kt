package com.zalvolia.android.ecp.home

import android.view.View
import android.widget.TextView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.modelview.AppsItemView
import com.zalvolia.android.ecp.home.modelview.HomeBannerView
import com.zalvolia.android.ecp.home.modelview.HomeCardNoticeView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import com.zalvolia.android.ecp.notice.impl.NoticeListActivity
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import ecp.backend.HomeRoutes
import ecp.backend.WebRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The home apps tab of the main screen: the organisation's app cards; tapping an app opens its page,
 * a long press adds it to the common apps; the banners and the notice card.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAppsTabTest {
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    private fun appItems(view: View): List<AppsItemView> = HomeScreen.views(view, AppsItemView::class.java)

    @Test
    fun tappingAnAppCardOpensItsPage() {
        val phone = "13900001960"
        val home = TestSignIn.signInWithRole(phone, "Home Apps School")
        // a common app without a page to open
        HomeRoutes.putCommonApp(phone, "Home Apps School", HomeRoutes.putOrgApp("Home Apps School", "Office", "Draft", ""))
        HomeRoutes.putOrgApp("Home Apps School", "Teaching", "Marks", "https://apps.example/marks")
        // a long name is cut to five characters
        HomeRoutes.putOrgApp("Home Apps School", "Teaching", "Attendance", "https://apps.example/attendance")
        screen = HomeScreen.open(home)
        val root = screen!!.get().window.decorView

        // the common apps card (its app, its add entry), then the organisation's cards
        TestBackend.await { appItems(root).size == 5 }
        val names = appItems(root).map { it.findViewById<TextView>(R.id.pluginName).text.toString() }
        assertEquals(listOf("Draft", "Add", "Draft", "Marks", "Atten..."), names)
        // the common app without a page opens nothing: the first page opened is the tapped card's
        appItems(root)[0].performClick()
        appItems(root)[3].performClick()
        val page = TestSignIn.awaitStarted(screen!!.get(), WebxWebViewActivity::class.java.name)
        assertEquals("https://apps.example/marks", page.getStringExtra("url"))

        // a long press on an organisation's app offers adding it to the common apps, which the backend keeps
        appItems(root)[3].performLongClick()
        val add = root.findViewWithTag<TextView>("BUTTON_TAG")
        // the copy of its icon lies over the icon itself
        val icon = IntArray(2).also { appItems(root)[3].findViewById<View>(R.id.pluginIcon).getLocationInWindow(it) }
        assertEquals(icon[1].toFloat(), root.findViewWithTag<View>("ANCHOR_VIEW_TAG").y)
        assertEquals(root.context.getString(R.string.add_to_common_app), add.text.toString())
        add.performClick()
        screen!!.pause().resume()
        TestBackend.await { "Marks" in HomeRoutes.commonAppNames(phone, "Home Apps School") }
        HomeScreen.awaitCommonAppsSaved()
    }

    @Test
    fun tappingACommonAppAfterAnotherIsRemovedOpensIt() {
        val phone = "13900001962"
        val home = TestSignIn.signInWithRole(phone, "Home Remove School")
        HomeRoutes.putCommonApp(phone, "Home Remove School", HomeRoutes.putOrgApp("Home Remove School", "Office", "Draft", ""))
        HomeRoutes.putCommonApp(phone, "Home Remove School", HomeRoutes.putOrgApp("Home Remove School", "Office", "Marks", "https://apps.example/marks"))
        screen = HomeScreen.open(home)
        val root = screen!!.get().window.decorView
        TestBackend.await { appItems(root).size == 5 }

        // a long press on the first common app offers removing it; the card then holds one app less
        appItems(root)[0].performLongClick()
        val remove = root.findViewWithTag<TextView>("BUTTON_TAG")
        assertEquals(root.context.getString(R.string.remove_from_common_app), remove.text.toString())
        remove.performClick()
        screen!!.pause().resume()
        TestBackend.await { HomeRoutes.commonAppNames(phone, "Home Remove School") == listOf("Marks") }
        TestBackend.await { appItems(root).size == 4 }
        assertEquals("Marks", appItems(root)[0].findViewById<TextView>(R.id.pluginName).text.toString())
        // the remaining app's view is the one shown before, now at another place; a tap opens it
        appItems(root)[0].performClick()
        val page = TestSignIn.awaitStarted(screen!!.get(), WebxWebViewActivity::class.java.name)
        assertEquals("https://apps.example/marks", page.getStringExtra("url"))
        HomeScreen.awaitCommonAppsSaved()
    }

    @Test
    fun theNoticeCardShowsTheNoticesThatAreUpAndOpensThemOnTheWebHost() {
        val phone = "13900001961"
        val home = TestSignIn.signInWithRole(phone, "Home Notice School")
        HomeRoutes.putBanner("Home Notice School", "", "https://school.example/open-day")
        WebRoutes.publishAnnouncement(196101L, "Open day", "Ms Li", phone, "Home Notice School")
        screen = HomeScreen.open(home)
        val root = screen!!.get().window.decorView

        // the banners above the common apps, the newest notice first on the notice card
        TestBackend.await { HomeScreen.views(root, HomeCardNoticeView::class.java).isNotEmpty() }
        assertEquals(1, HomeScreen.views(root, HomeBannerView::class.java).size)
        val card = HomeScreen.views(root, HomeCardNoticeView::class.java).single()
        val first = card.findViewById<TextView>(R.id.tvFirst)
        assertEquals("Open day", first.text.toString())

        // a notice opens its page on the web host; "more" opens the notice list
        first.performClick()
        val page = TestSignIn.awaitStarted(screen!!.get(), WebxWebViewActivity::class.java.name)
        assertEquals(AppNetConstDel.getBaseH5Url() + "/m/billboard/detail?id=196101&source=//app_home", page.getStringExtra("url"))
        DelayedClickListener.canClick = true
        card.findViewById<TextView>(R.id.titleMore).performClick()
        TestSignIn.awaitStarted(screen!!.get(), NoticeListActivity::class.java.name)
    }
}
