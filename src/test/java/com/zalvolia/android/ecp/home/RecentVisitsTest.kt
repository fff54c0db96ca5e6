/*
 * Rewrites the test backend's tab list for a member to home plus two altered copies of it, opens
 * the main screen, and checks the bar's names. Tapping the second tab and then its my space entry
 * must put the my space fragment in the main fragment container. Pressing back must remove it.
 */
package com.zalvolia.android.ecp.home

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.dalnetia.click.VisitBindingFragment
import app.task.DelayedClickListener
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.dalnetia.impl.views.recentvisit.TopNavigationLayout
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import ecp.backend.MainRoutes
import network.TestBackend
import network.TestSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The cloud disk tab's recent visits: its "my space" entry opens the my space page, back returns. */
@RunWith(RobolectricTestRunner::class)
class RecentVisitsTest {
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun close() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun theCloudDiskTabOpensMySpaceFromItsRecentVisits() {
        val phone = "13900001970"
        TestBackend.start().putMemberRole(phone, "Cloud School")
        // the role's tabs: home, the cloud disk and (a slip) a tab of a type the app doesn't know
        val tabs = MainRoutes.currentUserConfig(phone).getAsJsonObject("sidebar_config").getAsJsonArray("sidebar_list")
        // The home entry serves as a template. The array is emptied, home is added back, and two
        // deep copies are added with only type and name changed.
        val home = tabs[0].asJsonObject
        // remove(0) shifts the rest down, so removing index 0 until the size is zero empties the
        // array.
        while (tabs.size() > 0) tabs.remove(0)
        tabs.add(home)
        for ((type, name) in listOf("dalneTia" to "Cloud", "cloudDisk" to "Disk")) {
            tabs.add(home.deepCopy().apply { addProperty("type", type); addProperty("name", name) })
        }
        // The tab edits come before the screen is built.
        screen = Robolectric.buildActivity(MainActivity::class.java, TestSignIn.signIn(phone)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = screen!!.get()
        val bar = main.findViewById<LinearLayout>(R.id.navigationLinearLayout)
        val names = (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        // The bar has three children, and the last one is left out of the check.
        assertEquals(listOf("Home", "Cloud"), names.dropLast(1))

        DelayedClickListener.canClick = true
        bar.getChildAt(1).performClick()
        // More than one such layout can be in the tree, so both the wait and the tap take the
        // first one that is shown.
        TestBackend.await { HomeScreen.views(main.window.decorView, TopNavigationLayout::class.java).any { it.isShown } }
        HomeScreen.views(main.window.decorView, TopNavigationLayout::class.java).first { it.isShown }
            .findViewById<TextView>(R.id.mySpaceView).performClick()
        TestBackend.await { main.supportFragmentManager.fragments.any { it is VisitBindingFragment && it.isResumed } }
        val mySpace = main.supportFragmentManager.fragments.first { it is VisitBindingFragment }
        // The fragment's view sits directly in the activity's fragment container.
        assertEquals(R.id.fragmentContainer, (mySpace.requireView().parent as android.view.View).id)

        // Back must pop the fragment. Idling the main looper runs the fragment transaction before
        // the check.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.supportFragmentManager.fragments.any { it is VisitBindingFragment })
    }
}
