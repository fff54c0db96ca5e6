/*
 * Singleton facade over IRequestFactory. Each method passes its arguments unchanged to the
 * implementation that AppUtils.getServiceImpl resolves, and returns that result. Callers get
 * requests and show configs through this object without naming the implementation class.
 */
package com.bytedance.edu.mutexwindow.api

import androidx.fragment.app.DialogFragment

import app.support.utils.AppUtils

import android.app.Dialog as AppDialog

import dialog.api.DialogRequest
import dialog.api.Priority
import dialog.api.ShowConfig
import dialog.api.ShowStrategy

object RequestFactory : IRequestFactory {

    /**
     * Resolved once, when the object is first initialized, and reused by every method below.
     */
    private val delegate = AppUtils.getServiceImpl(IRequestFactory::class.java)

    override fun getDialogRequest(realShowBlock: () -> AppDialog): DialogRequest {
        return delegate.getDialogRequest(realShowBlock)
    }

    override fun getCustomDialogRequest(realShowBlock: () -> AppDialog, priority: Priority?, showConfig: ShowConfig?, name: String?, persistent: Boolean, delay: Long): DialogRequest {
        return delegate.getCustomDialogRequest(realShowBlock,priority,showConfig,name,persistent,delay)
    }

    override fun getDialogFragmentRequest(realShowBlock: () -> DialogFragment): DialogRequest {
        return delegate.getDialogFragmentRequest(realShowBlock)
    }

    override fun getCustomDialogFragmentRequest(realShowBlock: () -> DialogFragment, priority: Priority?, showConfig: ShowConfig?, name: String?, persistent: Boolean, delay: Long): DialogRequest {
        return delegate.getCustomDialogFragmentRequest(realShowBlock,priority,showConfig,name,persistent,delay)
    }

    override fun getCustomShowStrategy(showMode: Int, classList: List<Class<*>>?, showAgainWhenPageChanged: Boolean, customStrategies: Map<Class<*>, ShowStrategy>?): ShowConfig {
        return delegate.getCustomShowStrategy(showMode, classList, showAgainWhenPageChanged, customStrategies)
    }

    /**
     * The mapping from type to priority is done by the implementation; this only forwards the
     * type.
     */
    override fun getTTWindowPriority(type: Int): Priority {
        return delegate.getTTWindowPriority(type)
    }



}
