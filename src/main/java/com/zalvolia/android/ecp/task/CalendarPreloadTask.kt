/*
 * Defines a startup task that fills the calendar cache through CalendarCacheManager.preloadCache.
 */
package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import app.init.tasks.model.TaskRunnable

class CalendarPreloadTask : TaskRunnable() {
    override fun run() {
        CalendarCacheManager.preloadCache()
    }
}
