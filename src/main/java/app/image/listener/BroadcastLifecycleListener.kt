/*
 * Relays each lifecycle callback, from init through release, to every listener in the public list,
 * in list order, and passes the url argument on unchanged. Callers register a listener by adding
 * it to that list and drop it by removing it. The object holds no other state.
 */
package app.image.listener

import app.imageloader.listener.LifecycleListener

internal object BroadcastLifecycleListener : LifecycleListener {
    /**
     * Every callback walks this list with forEach, so adding or removing entries from inside a
     * callback can throw ConcurrentModificationException.
     */
    val listeners: MutableList<LifecycleListener> = mutableListOf()
    override fun onInit() {
        listeners.forEach {
            it.onInit()
        }
    }

    override fun onCreate(url: Any?) {
        listeners.forEach {
            it.onCreate(url)
        }
    }

    override fun onStart(url: Any?) {
        listeners.forEach {
            it.onStart(url)
        }
    }

    override fun onResume(url: Any?) {
        listeners.forEach {
            it.onResume(url)
        }
    }

    override fun onPause(url: Any?) {
        listeners.forEach {
            it.onPause(url)
        }
    }

    override fun onStop(url: Any?) {
        listeners.forEach {
            it.onStop(url)
        }
    }

    override fun onDestroy(url: Any?) {
        listeners.forEach {
            it.onDestroy(url)
        }
    }

    override fun onRelease(url: Any?) {
        listeners.forEach {
            it.onRelease(url)
        }
    }

}
