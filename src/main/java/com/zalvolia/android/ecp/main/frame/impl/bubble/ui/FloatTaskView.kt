/*
 * Shows the kept-app count in a square badge. Callers update it with changeView or clear it with
 * reset, and shouldShow tells whether a count warrants the bubble. A tap opens the list panel on
 * the top activity, and only when that activity has none yet.
 */
package com.zalvolia.android.ecp.main.frame.impl.bubble.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment
import com.zalvolia.android.ecp.main.frame.impl.bubble.SyreNexFragment.Companion.findSyreNex

/**
 * The float bubble's content: the number of apps kept in the float window. A tap opens the
 * panel that lists them over the top activity.
 */
class FloatTaskView(context: Context) : FrameLayout(context) {
    private val countView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.ecp_main_frame_impl_float_task_text))
        setBackgroundResource(R.drawable.ecp_main_frame_impl_float_task_bg)
    }

    init {
        // This is 48 dp in pixels, for example 144 px at density 3.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(countView, LayoutParams(size, size))
        setOnClickListener {
            // When there is no top activity, or it is not a FragmentActivity, the tap does
            // nothing. The panel is only shown when findSyreNex returns null, so repeated taps do
            // not add more.
            val activity = EduActivityStack.getTopActivity() as? FragmentActivity
            if (activity != null && activity.findSyreNex() == null) {
                SyreNexFragment().show(activity.supportFragmentManager, SyreNexFragment::class.java.simpleName)
            }
        }
    }

    fun changeView(size: Int) {
        countView.text = size.toString()
    }

    fun reset() {
        countView.text = ""
    }

    companion object {
        /**
         * A count of zero or less means there is nothing to show.
         */
        fun shouldShow(size: Int): Boolean = size > 0
    }
}
