/*
 * Service contract for launch tracing: a trace is started, split into module/name spans, then
 * ended with launch details or cancelled.
 */
package com.bytedance.edu.monitor

import com.bytedance.news.common.service.manager.IService

interface ILaunchTrace:IService {
    fun startTrace()

    fun endTrace(launchMode: Int, activityFullClassName: String, time: Long)

    fun startSpan(moduleInit: String, name: String)

    fun endSpan(moduleInit: String, name: String)

    fun cancelTrace()
}
