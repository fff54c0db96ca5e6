/*
 * Builds dialog requests for the window queue. Plain methods wrap the creation lambda in
 * DialogWindowRequest or FragmentDialogRequest. Custom methods subclass those anonymously and
 * override priority, show configuration, persistence and delay with the caller's values. Where a
 * value is absent, they use the base class value. getCustomShowStrategy builds a ShowConfigImpl,
 * and getTTWindowPriority maps a type to a PriorityInfo.
 */
package com.bytedance.edu.mutexwindow.impl

import androidx.fragment.app.DialogFragment

import com.bytedance.edu.mutexwindow.api.IRequestFactory

import android.app.Dialog as AppDialog

import dialog.api.DialogRequest
import dialog.api.Priority
import dialog.api.ShowConfig
import dialog.api.ShowStrategy
import dialog.core.ShowConfigImpl
import dialog.impl.DialogWindowRequest
import dialog.impl.FragmentDialogRequest

import app.window.manager.PriorityInfo

class RequestFactoryImpl : IRequestFactory {


    override fun getDialogFragmentRequest(realShowBlock: () -> DialogFragment): DialogRequest {
        return FragmentDialogRequest(realShowBlock)
    }

    override fun getDialogRequest(realShowBlock: () -> AppDialog): DialogRequest {
        return DialogWindowRequest(realShowBlock)
    }

    // Unknown types fall back to the lowest priority type 6
    override fun getTTWindowPriority(type: Int): Priority {
        return when(type){
            1 -> PriorityInfo(1)
            2 -> PriorityInfo(2)
            3 -> PriorityInfo(3)
            4 -> PriorityInfo(4)
            5 -> PriorityInfo(5)
            6 -> PriorityInfo(6)
            else -> PriorityInfo(6)
        }
    }

    override fun getCustomDialogRequest(realShowBlock: () -> AppDialog, priority: Priority?, showConfig: ShowConfig?, name: String?, persistent: Boolean, delay: Long): DialogRequest {
        // Anonymous subclass whose overrides read the captured arguments each time they are
        // accessed, so the request needs no extra fields.
        return object : DialogWindowRequest(realShowBlock) {
            /**
             * A null priority argument keeps the base class default.
             */
            override val priority: Priority
                get() = priority ?: super.priority

            /**
             * Only a ShowConfigImpl can be returned here; any other ShowConfig, or null, falls
             * back to the base config.
             */
            override fun buildShowConfig(): ShowConfigImpl = if (showConfig != null && showConfig is ShowConfigImpl) showConfig else
                super.buildShowConfig()
            override val isPersistent: Boolean
                get() = persistent
            /**
             * Same check as buildShowConfig: a ShowConfig that is not a ShowConfigImpl yields
             * super.buildShowConfig().
             */
            override val showConfig: ShowConfig
                get() = if (showConfig != null && showConfig is ShowConfigImpl) showConfig else super.buildShowConfig()
            override val delay: Long
                get() = delay
        }
    }

    override fun getCustomDialogFragmentRequest(
        realShowBlock: () -> DialogFragment,
        priority: Priority?,
        showConfig: ShowConfig?,
        name: String?,
        persistent: Boolean,
        delay: Long
    ): DialogRequest {
        // Fragment counterpart of the dialog request above, with the same overrides and fallbacks.
        return object : FragmentDialogRequest(realShowBlock) {
            override val priority: Priority
                get() = priority ?: super.priority

            override fun buildShowConfig(): ShowConfigImpl = if (showConfig != null && showConfig is ShowConfigImpl) showConfig else
                super.buildShowConfig()

            override val isPersistent: Boolean
                get() = persistent
            override val showConfig: ShowConfig
                get() = if (showConfig != null && showConfig is ShowConfigImpl) showConfig else super.buildShowConfig()
            override val delay: Long
                get() = delay
        }
    }

    override fun getCustomShowStrategy(
        showMode: Int,
        classList: List<Class<*>>?,
        showAgainWhenPageChanged: Boolean,
        customStrategies: Map<Class<*>, ShowStrategy>?
    ): ShowConfig {
         // A null classList becomes an empty list, while customStrategies is passed through as
         // given, null included.
         return ShowConfigImpl(showMode,classList.orEmpty(),showAgainWhenPageChanged,customStrategies)
    }










}
