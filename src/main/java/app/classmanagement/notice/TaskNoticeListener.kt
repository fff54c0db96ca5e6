package app.classmanagement.notice

import com.zalvolia.android.ecp.clazz.model.TaskNoticeMessage

/**
 * Callback for one TaskNoticeMessage; implement it to react to task notices.
 */
interface TaskNoticeListener {
    fun onTaskNotice(message: TaskNoticeMessage)
}
