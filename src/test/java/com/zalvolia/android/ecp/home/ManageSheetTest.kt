/*
 * Opens the main screen on its home tab with two common apps and waits for the common apps card.
 * It opens the card's manage sheet twice: once to close it unchanged, and once to move an app and
 * confirm. The new order must then reach the backend's record for the member.
 */
package com.zalvolia.android.ecp.home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

    private fun commonCard(view: View): CommonAppView? = HomeScreen.views(view, CommonAppView::class.java).firstOrNull()

    @Test
    fun reorderedAppsAreSavedToTheCommonCard() {
        val phone = "13900001980"
        val org = "Manage School"
        val home = TestSignIn.signInWithRole(phone, org)
        HomeRoutes.putCommonApp(phone, org, HomeRoutes.putOrgApp(org, "Teaching", "Marks", "https://apps.example/marks"))
        HomeRoutes.putCommonApp(phone, org, HomeRoutes.putOrgApp(org, "Teaching", "Leave", "https://apps.example/leave"))
        val main = HomeScreen.open(home).also { this.main = it }
        val root = main.get().window.decorView
        // The card appears only after the home data has loaded.
        TestBackend.await { commonCard(root) != null }

        // Clicking manage only posts the dialog. Idling the main looper lets its fragment be
        // added, after which exactly one sheet must be present.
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
        // Two common apps give three grid items here.
        assertEquals(3, grid.adapter!!.itemCount)
        // Leave dragged before Marks
        sheet.adapter!!.onMoveItem(1, 0)
        sheet.requireView().findViewById<View>(R.id.complete).performClick()
        // The save reaches the backend later, so the test polls before asserting the exact order.
        TestBackend.await { HomeRoutes.commonAppNames(phone, org) == listOf("Leave", "Marks") }
        assertEquals(listOf("Leave", "Marks"), HomeRoutes.commonAppNames(phone, org))
        HomeScreen.awaitCommonAppsSaved()
    }
}
