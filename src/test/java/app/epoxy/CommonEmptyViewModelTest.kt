/*
 * Shows the empty-state Epoxy model in a real list under Robolectric. One model carries the
 * network error status and a retry listener, and the list is laid out so the model's view exists
 * and can be read and clicked.
 */
package app.epoxy

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView
import com.zalvolia.android.ecp.ui.widget.EmptyStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonEmptyViewModelTest {

    @Test
    fun epoxyShowsTheEmptyModelAndItsRetryButtonCallsBack() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity)
        activity.setContentView(list)
        var retried = 0
        list.withModels {
            CommonEmptyViewModel().apply {
                id("empty")
                setStatus(EmptyStatus.Status.NET_ERROR)
                setRetryListener(View.OnClickListener { retried++ })
            }.addTo(this)
        }
        // Idling the main looper runs the work that withModels left pending, so the adapter holds
        // the model before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 1920 measure and layout makes the list create and bind its children;
        // without layout, getChildAt(0) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // There is only one model, so the first child is its empty view.
        val empty = list.getChildAt(0) as CommonEmptyView
        assertEquals(activity.getString(R.string.ecp_common_ui_net_error), empty.findViewById<TextView>(R.id.tvEmptyText).text.toString())
        // The listener set on the model reaches the view's button: one click gives one count.
        empty.btnEmpty.performClick()
        assertEquals(1, retried)
    }
}
