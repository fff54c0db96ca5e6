package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import app.init.tasks.model.TaskRunnableD

class CalendarPreloadTask : TaskRunnableD() {
    override fun run() {
        // Preloads the calendar cache; no result is awaited here.
        CalendarCacheManager.instance.preloadCache()
    }
}
