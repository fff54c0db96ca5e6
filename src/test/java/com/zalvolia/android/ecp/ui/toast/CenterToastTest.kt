/*
 * Shows center toasts over an activity and inspects the holder that CenterToast keeps for that
 * activity: whether its layout is attached, its text, and its icon visibility. One test advances
 * the clock past the display time to see the holder dropped. The other test shows a second toast
 * while the first is still up.
 */
package com.zalvolia.android.ecp.ui.toast

import android.os.Looper
import android.view.View
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CenterToastTest {

    @Test
    fun toastShowsOverTheActivityAndGoesAfterTwoSeconds() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        CenterToast.showToast(activity, "已保存", ToastDrawable.TYPE_SUCCESS)
        // Showing is posted to the main looper, and idle() runs it.
        shadowOf(Looper.getMainLooper()).idle()

        val holder = CenterToast.getHolder(activity)!!
        assertTrue(holder.layout.isAttachedToWindow)
        assertEquals("已保存", holder.textView.text.toString())
        assertEquals(View.VISIBLE, holder.iconView.visibility)

        // 2500 ms is past the two-second display time, so the scheduled removal runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // After removal, the activity has no holder, and the old holder's layout is detached.
        assertNull(CenterToast.getHolder(activity))
        assertFalse(holder.layout.isAttachedToWindow)
    }

    @Test
    fun secondToastReusesTheShownOne() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // No type is passed, and the assertion below expects the icon to be hidden for such a
        // toast.
        CenterToast.showToast(activity, "第一条")
        shadowOf(Looper.getMainLooper()).idle()
        val first = CenterToast.getHolder(activity)
        CenterToast.showToast(activity, "第二条")
        shadowOf(Looper.getMainLooper()).idle()

        // The second toast reuses the same holder object and replaces its text in place.
        assertTrue(first === CenterToast.getHolder(activity))
        assertEquals("第二条", first!!.textView.text.toString())
        assertEquals(View.GONE, first.iconView.visibility)
    }
}
