// Stand-in for the JS bridge SDK's lifecycle observer: tells a bridge module of its page's
// resume, stop and destroy.
package com.bytedance.sdk.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.BridgeModuleImpl

class BridgeLifeCycleObserver(private val module: Any, private val lifecycle: Lifecycle) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val target = module as? BridgeModuleImpl ?: return
        when (event) {
            Lifecycle.Event.ON_RESUME -> target.onResume()
            Lifecycle.Event.ON_STOP -> target.onStop()
            Lifecycle.Event.ON_DESTROY -> {
                target.onDestroy()
                lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
