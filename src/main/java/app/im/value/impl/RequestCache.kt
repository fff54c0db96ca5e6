package app.im.value.impl

import android.util.LruCache
import kotlinx.coroutines.Job

class RequestCache {

    val cache = RequestLruCache()


    /**
     * Holds at most 30 jobs.
     */
    class RequestLruCache : LruCache<Int, Job>(30) {
        // cancel the job of an entry that was evicted from the cache
        override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Job?, newValue: Job?) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            if (evicted && oldValue != null) {
                oldValue.cancel()
            }
        }
    }
}
