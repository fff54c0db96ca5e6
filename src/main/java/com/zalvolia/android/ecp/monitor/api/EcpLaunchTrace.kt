/*
 * Singleton facade for launch tracing that forwards trace, span, diff-time and launch-mode calls
 * to the ILaunchTraceMonitor implementation from AppUtils.getServiceImpl. Each method first calls
 * PatchProxy.proxy with its arguments and forwards only when the result is not isSupported.
 */
package com.zalvolia.android.ecp.monitor.api

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.monitor.api.content.LaunchMode
import com.zalvolia.android.ecp.monitor.api.launch.ILaunchTraceMonitor
import app.support.utils.AppUtils

object EcpLaunchTrace : ILaunchTraceMonitor {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Looked up once, when the object is initialized, and shared by every forwarding method below.
     */
    private val delegate = AppUtils.getServiceImpl(ILaunchTraceMonitor::class.java)

    /**
     * Each method passes its own integer constant to PatchProxy.proxy, distinct from every other
     * constant in these files, so a new method needs a new one.
     */
    override fun computeDiffTime(diffTime: Long) {
        if(!PatchProxy.proxy(arrayOf(diffTime), this, changeQuickRedirect, false, 12914).isSupported)
            delegate.computeDiffTime(diffTime)
    }

    override fun endSpan(moduleInit: String, name: String) {
        if(!PatchProxy.proxy(arrayOf(moduleInit, name), this, changeQuickRedirect, false, 12919).isSupported)
            delegate.endSpan(moduleInit, name)
    }

    override fun endTrace(pageName: String) {
        if(!PatchProxy.proxy(arrayOf(pageName), this, changeQuickRedirect, false, 12918).isSupported)
            delegate.endTrace(pageName)
    }

    /**
     * Overload that passes the firstInstall flag through to the delegate unchanged.
     */
    override fun endTrace(firstInstall: Boolean, pageName: String) {
        if(!PatchProxy.proxy(arrayOf(firstInstall, pageName), this, changeQuickRedirect, false, 12920).isSupported)
            delegate.endTrace(firstInstall, pageName)
    }

    override fun setLaunchMode(launchMode: LaunchMode) {
        if(!PatchProxy.proxy(arrayOf(launchMode), this, changeQuickRedirect, false, 12915).isSupported)
            delegate.setLaunchMode(launchMode)
    }

    override fun startSpan(moduleInit: String, name: String) {
        if(!PatchProxy.proxy(arrayOf(moduleInit, name), this, changeQuickRedirect, false, 12917).isSupported)
            delegate.startSpan(moduleInit, name)
    }

    override fun startTrace() {
        if(!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12916).isSupported)
            delegate.startTrace()
    }
}
