/*
 * Lifecycle observer that ignores every event except ON_DESTROY, and does nothing at all when
 * PatchProxy.proxy reports isSupported for the given source and event.
 */
package com.zalvolia.android.ecp.basecomponent.viewbinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.hotfix.PatchProxy

class DestroyViewObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (PatchProxy.proxy(
                arrayOf(
                    source, event
                ), this, null, false, 940
            ).isSupported
        ) {
            return
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }
    }
}
