/*
 * Opens the web page activity the way the app does, through a SmartRouter route with a page
 * address, and builds it from the intent the route started. Both tests then tap the more button
 * and find the single more dialog. The first only looks through the dialog's views for the
 * add-float label. The second grants overlay drawing, passes app info with the route, and taps the
 * add item in the dialog's grid. It then takes the bubble from the views the window manager holds,
 * drags it upward and checks that its window y follows. Finally it taps the bubble and checks that
 * the kept page is back. The float window manager outlives each test, so the page is cleared from
 * it at the end.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.task.DelayedClickListener
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment.Companion.findSyreNex
import com.zalvolia.android.ecp.main.frame.impl.bubble.ui.FloatTaskView
import com.zalvolia.android.ecp.model.ApplicationInfo
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog
import com.zalvolia.android.ecp.webview.webx.WebxWebViewActivity
import com.zalvolia.android.webview.api.WebItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The web page's "more" menu opens, with the float window's add button from its manager. */
@RunWith(RobolectricTestRunner::class)
class WebMoreFloatButtonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Collects the text of every TextView under a view, depth first. Views that are neither text
     * nor groups add nothing, so a label nested at any depth is found.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun moreOpensTheMenuWithTheFloatButton() {
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", "https://school.example/notes").open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The click throttle is shared by the whole process; an earlier test's click may hold it.
        DelayedClickListener.canClick = true
        activity.findViewById<View>(R.id.more).performClick()
        // Idling the main looper runs the dialog fragment's show transaction before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single() as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // A second idle runs work posted after the dialog shows, before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(dialog.dialog!!.window!!.decorView).contains(app.getString(R.string.ecp_main_frame_impl_add_float)))
    }

    @Test
    fun theKeptPageShowsABubbleThatADragMovesAndATapOpens() {
        ShadowSettings.setCanDrawOverlays(true)
        // Opened as a home app opens its page, with the app's info.
        val info = ApplicationInfo().apply { appName = "Notes"; appIconURL = "https://school.example/notes.png"; jumpTarget = "https://school.example/notes" }
        SmartRouter.buildRoute(app, "//applink-ecp.byted.edu/web/open").withParam("url", info.jumpTarget).withParam("apps_info", info).open()
        val activity = Robolectric.buildActivity(WebxWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        DelayedClickListener.canClick = true
        activity.findViewById<View>(R.id.more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val items = activity.supportFragmentManager.fragments.filterIsInstance<WebMoreDialog>().single().dialog!!.findViewById<GridView>(R.id.itemContainer)
        // single fails the test if the add label is on no item or on more than one.
        val add = (0 until items.count).single { (items.adapter.getItem(it) as WebItemData).textString == app.getString(R.string.ecp_main_frame_impl_add_float) }
        // Only the position matters here; the clicked view is null and the id is 0.
        items.performItemClick(null, add, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Of the views the shadow window manager holds, the bubble is the one whose first child is
        // a FloatTaskView. single fails if there are none or several.
        val bubble = (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views.single { (it as? ViewGroup)?.getChildAt(0) is FloatTaskView }
        val params = bubble.layoutParams as WindowManager.LayoutParams
        val y = params.y
        // Every event has time 0 and x 20, so only y changes between events.
        fun touch(action: Int, y: Float) = bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_MOVE, -20f)
        touch(MotionEvent.ACTION_MOVE, -60f)
        touch(MotionEvent.ACTION_UP, -60f)
        // The finger goes from y 20 to -60, which is 80 pixels up, and the window's y must drop by
        // exactly that: a bubble at y 300 ends at 220.
        assertEquals(y - 80, params.y)

        // A down and an up at one spot with no move between them is a tap. After it, findSyreNex
        // must find a SyreNex fragment on the activity.
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_UP, 20f)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findSyreNex())
        // The manager lives as long as the process; the page kept here is not kept for later tests.
        IMApi.IMApiHelper.getFloatWindowManager().clear(activity)
    }
}
