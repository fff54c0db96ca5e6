// Stand-in for the pthread hook library's PthreadWatcher: with no native thread hook there are no
// thread creation failures to watch; the watcher's listener is kept, and told of failures reported
// to it.
package com.ss.android.ugc.bytex.pthread.base

object PthreadWatcher {
    fun interface Listener {
        fun onEvent(threadName: String, message: String, type: Int)
    }

    @Volatile
    private var listener: Listener? = null

    @JvmStatic
    fun startWatch(listener: Listener) {
        this.listener = listener
    }

    @JvmStatic
    fun report(threadName: String, message: String, type: Int) {
        listener?.onEvent(threadName, message, type)
    }
}
