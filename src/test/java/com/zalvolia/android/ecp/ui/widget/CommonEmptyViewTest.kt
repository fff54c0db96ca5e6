package com.zalvolia.android.ecp.ui.widget

import android.view.View
import android.widget.TextView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.basecomponent.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonEmptyViewTest {

    @Test
    fun statusPicksTextAndRetryButton() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val view = CommonEmptyView(activity)
        val text = view.findViewById<TextView>(R.id.tvEmptyText)

        view.setStatus(EmptyStatus.Status.NET_ERROR)
        assertEquals(activity.getString(R.string.ecp_common_ui_net_error), text.text.toString())
        assertEquals(View.VISIBLE, view.btnEmpty.visibility)

        view.setStatus(EmptyStatus.Status.NO_DATA)
        assertEquals(activity.getString(R.string.ecp_common_ui_empty), text.text.toString())
        assertEquals(View.GONE, view.btnEmpty.visibility)
    }
}
