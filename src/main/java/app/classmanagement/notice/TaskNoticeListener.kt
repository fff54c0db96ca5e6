package app.classmanagement.notice

import com.zalvolia.android.ecp.clazz.model.TaskNoticeMessage

/**
 * Callback for one TaskNoticeMessage (null for an empty or unreadable one); implement it to react
 * to task notices.
 */
interface TaskNoticeListener {
    fun onTaskNotice(message: TaskNoticeMessage?)
}
