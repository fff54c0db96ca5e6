// Stand-in for the pthread hook library's PThreadThreadPoolCache: with plain pools nothing is trimmed
// on OOM here; the listeners are kept for the library's trim and retry reports.
package com.ss.android.ugc.bytex.pthread.base

object PThreadThreadPoolCache {
    fun interface OnTrimAllListener {
        fun onTrimAll(beforeCount: Int, afterCount: Int)
    }

    fun interface OnPThreadRetchListener {
        fun onRetch(isReusePool: Boolean, poolName: String?, freePools: List<String>?, e: Throwable)
    }

    @Volatile
    var onTrimAllListener: OnTrimAllListener? = null
        private set

    @Volatile
    var onPThreadRetchListener: OnPThreadRetchListener? = null
        private set

    fun setOnTrimAllListener(listener: OnTrimAllListener) {
        onTrimAllListener = listener
    }

    fun setOnPThreadRetchListener(listener: OnPThreadRetchListener) {
        onPThreadRetchListener = listener
    }
}
