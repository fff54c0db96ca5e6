/*
 * Tests the main frame's navigation bar by itself, inflated into a plain FragmentActivity with no
 * sign-in or backend. The bar is filled from two models, one is selected and given a badge, then a
 * tab is tapped. The test checks the tab count, the reported tab, the selection and the badge
 * text.
 */
package com.zalvolia.android.ecp.main.frame

import androidx.fragment.app.FragmentActivity
import app.navigation.model.NavigationBarModel
import app.task.DelayedClickListener
import app.ui.binding2.MainFrameActivityBinding
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.view.NavigationView
import com.zalvolia.android.ecp.model.SideBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main frame's layout: its navigation bar builds one tab a model and reports the tapped tab. */
@RunWith(RobolectricTestRunner::class)
class MainFrameViewsTest {

    /**
     * Builds a native tab model with a default icon and empty other fields, so only id and name
     * differ between tabs.
     */
    private fun model(id: String, name: String) =
        NavigationBarModel(id, "native", name, R.drawable.ic_avatar_default, "", "", "", 0, SideBar())

    @Test
    fun navigationBarReportsTheTappedTab() {
        // Clicks share one throttle; a click in an earlier test leaves it closed, because
        // Robolectric drops the pending message that would reopen it.
        DelayedClickListener::class.java.getDeclaredField("canClick").apply { isAccessible = true }.setBoolean(null, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = MainFrameActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val bar = binding.navigationViewGroup
        val tapped = mutableListOf<String>()
        // The listener records only the id of each tapped tab, so the assertion can check that
        // exactly one tap was reported.
        bar.onNavigationViewClickListener = { id, _ -> tapped += id }

        bar.refresh(listOf(model("homepage", "Home"), model("message", "Messages")))
        bar.refreshSelectView("message")
        // A count of 1500 is given so that the badge shows its capped text, "999", not the number
        // itself.
        bar.refreshBadge("message", 1500)
        val tabs = bar.findViewById<android.widget.LinearLayout>(R.id.navigationLinearLayout)
        // The tap goes to the second child, whose id is "message".
        tabs.getChildAt(1).performClick()

        assertEquals(2, tabs.childCount)
        assertEquals(listOf("message"), tapped)
        assertFalse(tabs.getChildAt(0).isSelected)
        assertTrue(tabs.getChildAt(1).isSelected)
        val badge = (tabs.getChildAt(1) as NavigationView).findViewById<android.widget.TextView>(R.id.badge_view)
        assertEquals("999", badge.text.toString())
    }
}
