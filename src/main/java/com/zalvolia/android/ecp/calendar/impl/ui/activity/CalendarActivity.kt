/*
 * Hosts the calendar screen: onCreate inflates the activity layout and adds a
 * CalendarShellViewFragment into its container. Lifecycle callbacks are wrapped in
 * ActivityAgent.onTrace calls, with true on entry and false on exit. onStop also dispatches
 * pre-draw on the window's decor view when EnterTransitionCrashOptimizer has a context.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.CalendarShellViewFragment

class CalendarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onCreate", true)
        // When the proxy reports isSupported, the trace is closed and onCreate returns before
        // super.onCreate, so no layout or fragment is set up.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, null, false, 2048).isSupported) {
            ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)

        val fragment = CalendarShellViewFragment()
        // The container with id fragment must exist in activity_calendar, and commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction().add(R.id.fragment, fragment).commit()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onCreate", false)
    }

    override fun onStop() {
        callSuperOnStop();
        // This runs after super.onStop, and any throwable from the pre-draw dispatch is swallowed,
        // so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw();
            } catch (t: Throwable) {
                // Pre-draw dispatch is best effort; failures are ignored.
            }
        }
    }

    public fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.zalvolia.android.ecp.calendar.impl.ui.activity.CalendarActivity", "onWindowFocusChanged",
                true)
        super.onWindowFocusChanged(hasFocus)
    }
}
