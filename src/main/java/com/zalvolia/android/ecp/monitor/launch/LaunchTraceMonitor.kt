/*
 * Measures app launch time and reports it through LaunchTraceHelper. startTrace begins the trace
 * and registers a background listener. Callers then add spans, set the launch mode and add time to
 * subtract through computeDiffTime. endTrace(pageName) computes the duration once and reports it
 * under the mode's name. The firstInstall overload of endTrace reports separately, with its own
 * flag.
 */
package com.zalvolia.android.ecp.monitor.launch

import app.base.core.launch.LaunchTraceHelper
import app.lifecycle.AppStateListener
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.monitor.api.content.LaunchMode
import com.zalvolia.android.ecp.monitor.api.launch.ILaunchTraceMonitor
import java.util.concurrent.atomic.AtomicBoolean

class LaunchTraceMonitor : ILaunchTraceMonitor {

    companion object {
        const val TAG = "LaunchTraceMonitor"
    }

    /**
     * Set by the first endTrace(pageName) call that passes the launch-mode check, so only one call
     * computes and reports a duration, even when callers race.
     */
    private val isEndTrace = AtomicBoolean(false)

    private var launchMode: LaunchMode = LaunchMode.NOT_INITIALIZE

    /**
     * Guards only the firstInstall overload of endTrace and does not affect isEndTrace.
     */
    private var hasReportEndTrace = false

    private var diffTime = 0L

    /**
     * One instance is kept so the object added in startTrace is the same one removed in endTrace.
     */
    private val listener: AppStateListener = LaunchBackgroundListener()

    class LaunchBackgroundListener : AppStateListener {
        override fun onForeground() {}

        override fun onBackground() {
            LaunchTraceHelper.onAppBackground()
        }
    }

    override fun endSpan(moduleInit: String, name: String) {
        LaunchTraceHelper.endSpan(moduleInit, name)
    }

    override fun endTrace(firstInstall: Boolean, pageName: String) {
        // Only the first call reports. It sends code 1 for a first install and 2 otherwise.
        if (hasReportEndTrace) {
            return
        }
        hasReportEndTrace = true
        if (firstInstall) {
            LaunchTraceHelper.reportEndTrace(
                1,
                pageName,
                30000L,
            )
        } else {
            LaunchTraceHelper.reportEndTrace(
                2,
                pageName,
                30000L,
            )
        }
    }

    override fun setLaunchMode(launchMode: LaunchMode) {
        LogDelegator.d(
            TAG,
            "LaunchTrace computeDiffTime invoke launchMode = $launchMode ",
        )
        this.launchMode = launchMode
    }

    override fun startSpan(moduleInit: String, name: String) {
        LaunchTraceHelper.startSpan(moduleInit, name)
    }

    override fun startTrace() {
        LaunchTraceHelper.startTrace()
        EduActivityStack.addListener(listener)
    }

    override fun computeDiffTime(diffTime: Long) {
        LogDelegator.d(
            TAG,
            StringBuilder(
                "LaunchTrace computeDiffTime invoke launchMode = ",
            ).append(launchMode).append(" diffTime = ").append(
                diffTime,
            ).append(" oldDiff = ").append(this.diffTime).toString(),
        )
        // Adds to the total rather than replacing it, so calls of 200 and 300 give 500.
        this@LaunchTraceMonitor.diffTime += diffTime
    }

    override fun endTrace(pageName: String) {
        // Returns before touching isEndTrace, so a call made before setLaunchMode does not use up
        // the single report.
        if (launchMode == LaunchMode.NOT_INITIALIZE) {
            LogDelegator.w(
                TAG,
                "launchMode is not init",
            )
            return
        }
        if (!isEndTrace.compareAndSet(false, true)) {
            return
        }
        EduActivityStack.removeListener(listener)
        val endTime = System.currentTimeMillis()
        // Example: start 1000, now 5000 and diffTime 500 give 3500 ms. Without start info, 0 is
        // used as the start time.
        val duration = endTime - (LaunchTraceHelper.startInfo?.startTime ?: 0L) - diffTime
        LogDelegator.d(
            TAG,
            StringBuilder(
                "LaunchTrace endTrace invoke launchMode = ",
            ).append(launchMode).append(" duration = ").append(
                duration,
            ).toString(),
        )
        // Ordinals 1 to 3 report the mode name with the duration. Any other ordinal reports
        // nothing, although the listener has already been removed.
        when (launchMode.ordinal) {
            1 -> {
                LaunchTraceHelper.reportLaunch(
                    launchMode.name,
                    pageName,
                    30000L,
                    duration,
                )
            }
            2 -> {
                LaunchTraceHelper.reportLaunch(
                    launchMode.name,
                    pageName,
                    30000L,
                    duration,
                )
            }
            3 -> {
                LaunchTraceHelper.reportLaunch(
                    launchMode.name,
                    pageName,
                    30000L,
                    duration,
                )
            }
            else -> {
            }
        }
    }
}
