/*
 * Process-wide holder of an AtomicLong counter starting at zero and a concurrent Long-to-Long map.
 */
package app.classmanagement.model

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object IdGenerator {
    @Volatile
    @JvmField
    var idCounter = AtomicLong(0L)

    @JvmField
    var timestampMap = ConcurrentHashMap<Long, Long>()
}
