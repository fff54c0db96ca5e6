/*
 * Preloads the subscribed calendars and then the notice role label at startup, discarding the
 * value that getRoleLabel returns.
 */
package com.zalvolia.android.ecp.task

import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import com.zalvolia.android.ecp.notice.api.NoticeConfigLoader
import app.init.tasks.model.TaskRunnable

class PreLoadInitTask : TaskRunnable() {
    override fun run() {
        CalendarCacheManager.fetchSubscribedCalendars()
        NoticeConfigLoader.getRoleLabel()
    }

}
