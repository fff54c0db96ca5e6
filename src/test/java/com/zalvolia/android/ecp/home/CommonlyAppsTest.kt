package com.zalvolia.android.ecp.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.tab.listener.m.b.AddCommonAppState
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.modelview.AddCommonAppItemView
import com.zalvolia.android.ecp.home.modelview.AppsItemView
import com.zalvolia.android.ecp.home.viewModel.AddCommonAppViewModel
import ecp.backend.HomeRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The common apps card's "Add" opens the commonly used apps (//commonly_apps): an app added there
 * is saved to the member's common apps card when the home page shows again.
 */
@RunWith(RobolectricTestRunner::class)
class CommonlyAppsTest {
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : View> views(view: View, type: Class<T>): List<T> = HomeScreen.views(view, type)

    @Test
    fun anAppAddedFromTheListIsSavedToTheCommonCard() {
        val phone = "13900001970"
        val home = TestSignIn.signInWithRole(phone, "Common Apps School")
        HomeRoutes.putOrgApp("Common Apps School", "Teaching", "Marks", "https://apps.example/marks")
        HomeRoutes.putOrgApp("Common Apps School", "Office", "Leave", "https://apps.example/leave")
        HomeRoutes.putOrgApp("Common Apps School", "Teaching", "Grades", "https://apps.example/grades")
        val main = HomeScreen.open(home).also { opened += it }
        val root = main.get().window.decorView
        TestBackend.await { views(root, AppsItemView::class.java).isNotEmpty() }
        views(root, AppsItemView::class.java).first { it.findViewById<TextView>(R.id.pluginName).text == "Add" }.performClick()

        val apps = Robolectric.buildActivity(
            CommonlyAppsActivity::class.java, TestSignIn.awaitStarted(main.get(), CommonlyAppsActivity::class.java.name)
        ).setup().also { opened += it }
        val appsRoot = apps.get().window.decorView
        // the first category's page: its apps, each with an add button
        TestBackend.await { shadowOf(Looper.getMainLooper()).idle(); views(appsRoot, AddCommonAppItemView::class.java).isNotEmpty() }
        fun submit(name: String) = views(appsRoot, AddCommonAppItemView::class.java)
            .first { it.findViewById<TextView>(R.id.appName).text == name }.findViewById<View>(R.id.submit)
        // a slip: a double tap on "add" adds the app once
        submit("Marks").performClick()
        submit("Marks").performClick()
        // an app added, then (a second on) removed again
        submit("Grades").performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        submit("Grades").performClick()
        ShadowLooper.idleMainLooper()
        apps.pause().stop().destroy()
        opened -= apps

        // back on the home page, the change goes to the backend
        main.pause().resume()
        TestBackend.await { HomeRoutes.commonAppNames(phone, "Common Apps School") == listOf("Marks") }
        assertEquals(listOf("Marks"), HomeRoutes.commonAppNames(phone, "Common Apps School"))
        HomeScreen.awaitCommonAppsSaved()
    }

    @Test
    fun moreAppsLoadAfterTheFirstPage() {
        TestSignIn.signInWithRole("13900001971", "Many Apps School")
        repeat(51) { HomeRoutes.putOrgApp("Many Apps School", "Teaching", "App $it", "https://apps.example/$it") }
        val model = AddCommonAppViewModel(AddCommonAppState())
        model.fetchAddCommonApp()
        TestBackend.await { withState(model) { it.listStatus } == 5 }
        assertEquals(50, withState(model) { it.appInfoList!!.size })
        // the next page starts after the 50 apps shown
        model.fetchAddCommonApp(isLoadMore = true)
        TestBackend.await { withState(model) { it.appInfoList!!.size } == 51 }
        assertEquals("App 50", withState(model) { it.appInfoList!!.last().appName })
    }
}
