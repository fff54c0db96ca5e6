/*
 * Service contract for launch tracing: start and end of a trace, named spans keyed by moduleInit
 * and name, a diff time and a launch mode.
 */
package com.zalvolia.android.ecp.monitor.api.launch

import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.monitor.api.content.LaunchMode

interface ILaunchTraceMonitor : IService {
    fun computeDiffTime(diffTime: Long)

    fun endSpan(moduleInit: String, name: String)

    fun endTrace(pageName: String)

    fun endTrace(firstInstall: Boolean, pageName: String)

    fun setLaunchMode(launchMode: LaunchMode)

    fun startSpan(moduleInit: String, name: String)

    fun startTrace()
}
