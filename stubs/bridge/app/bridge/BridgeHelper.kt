// Stand-in for the JS bridge SDK's registry: the bridge modules the pages may call, each while
// its lifecycle (if any) lasts, and the events pages may receive.
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.web.jsbridge.core.TeamListState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object BridgeHelper {
    val modules = CopyOnWriteArrayList<Any>()
    val events = ConcurrentHashMap<String, TeamListState>()

    fun register(module: Any, lifecycle: Lifecycle?) {
        modules.add(module)
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                modules.remove(module)
            }
        })
    }

    fun unregister(module: Any, lifecycle: Lifecycle) {
        modules.remove(module)
    }
}
