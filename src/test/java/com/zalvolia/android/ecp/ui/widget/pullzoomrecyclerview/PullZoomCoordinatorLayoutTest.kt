/*
 * Tests pull-to-zoom on a PullZoomCoordinatorLayout using a minimal subclass: a FrameLayout header
 * 200 px high, no float root and a plain RecyclerView. The test feeds raw touch events to the
 * layout and reads the header's layout height during the drag and after the release.
 */
package com.zalvolia.android.ecp.ui.widget.pullzoomrecyclerview

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PullZoomCoordinatorLayoutTest {

    /**
     * Supplies the layout's parts through the six factory overrides. It returns null for both the
     * float root and its layout params.
     */
    class HeaderList(context: Context) : PullZoomCoordinatorLayout(context) {
        override fun createHeaderRoot(context: Context, attrs: AttributeSet?) = FrameLayout(context)
        override fun createHeaderRootLayoutParams() = AppBarLayout.LayoutParams(MATCH_PARENT, 200)
        override fun createFloatRoot(context: Context, attrs: AttributeSet?): View? = null
        override fun createFloatRootLayoutParams(): AppBarLayout.LayoutParams? = null
        override fun createRecyclerView(context: Context, attrs: AttributeSet?) = RecyclerView(context)
        override fun createRecyclerViewLayoutParams() = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Each event sits at x 0 and time 0, and the looper is idled afterwards so anything the event
     * posted runs before the next step.
     */
    private fun HeaderList.touch(action: Int, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pullingDownStretchesTheHeaderAndReleasingShrinksItBack() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val view = HeaderList(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The header is the appBar's first child, which is the FrameLayout from createHeaderRoot.
        val header = view.appBar.getChildAt(0)

        view.touch(MotionEvent.ACTION_DOWN, 0f)
        view.touch(MotionEvent.ACTION_MOVE, 80f)
        view.touch(MotionEvent.ACTION_MOVE, 160f)
        // The drag runs from y 0 to y 160. The expected 280 is 200 plus 80, which is half of the
        // 160 px drag.
        assertEquals(280, header.layoutParams.height)

        view.touch(MotionEvent.ACTION_UP, 160f)
        // After release, the height is back to the 200 px set in createHeaderRootLayoutParams.
        assertEquals(200, header.layoutParams.height)
    }
}
