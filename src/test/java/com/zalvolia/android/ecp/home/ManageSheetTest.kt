package com.zalvolia.android.ecp.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog
import com.zalvolia.android.ecp.home.modelview.CommonAppView
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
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

/** The common apps card's manage sheet: the apps in a new order are saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class ManageSheetTest {
    private var main: ActivityController<MainActivity>? = null

    @After
    fun close() {
        main?.pause()?.stop()?.destroy()
    }

    private fun commonCard(view: View): CommonAppView? = when (view) {
        is CommonAppView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { commonCard(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun reorderedAppsAreSavedToTheCommonCard() {
        val phone = "13900001980"
        val org = "Manage School"
        val home = TestSignIn.signInWithRole(phone, org)
        HomeRoutes.putCommonApp(phone, org, HomeRoutes.putOrgApp(org, "Teaching", "Marks", "https://apps.example/marks"))
        HomeRoutes.putCommonApp(phone, org, HomeRoutes.putOrgApp(org, "Teaching", "Leave", "https://apps.example/leave"))
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().also { this.main = it }
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.get().findViewById<LinearLayout>(R.id.navigationLinearLayout)
        DelayedClickListener.canClick = true
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Home" }.performClick()
        val root = main.get().window.decorView
        TestBackend.await { commonCard(root) != null }

        fun openSheet(): AppsManageSheetDialog {
            commonCard(root)!!.findViewById<View>(R.id.manage).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return main.get().supportFragmentManager.fragments.filterIsInstance<AppsManageSheetDialog>().single()
        }
        // nothing changed: "done" only closes the sheet
        openSheet().requireView().findViewById<View>(R.id.complete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.get().supportFragmentManager.fragments.filterIsInstance<AppsManageSheetDialog>().size)

        val sheet = openSheet()
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.mangeGridView)
        assertEquals(3, grid.adapter!!.itemCount)
        // Leave dragged before Marks
        sheet.adapter!!.onMoveItem(1, 0)
        sheet.requireView().findViewById<View>(R.id.complete).performClick()
        TestBackend.await { HomeRoutes.commonAppNames(phone, org) == listOf("Leave", "Marks") }
        assertEquals(listOf("Leave", "Marks"), HomeRoutes.commonAppNames(phone, org))
    }
}
