/*
 * Routes each task notice to a refresh on the sub fragment. Withdraw, update and new-task notices
 * refetch the task list only when the notice's userId equals the current user's id as a string.
 * Top-task and top-record notices refresh the top list only when their id is present. New records
 * reload the latest record count, and status changes pass their payload to modifyRecordStatus. A
 * null message or an unlisted type does nothing.
 */
package app.classmanagement

import app.animation.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailSubFragment
import com.zalvolia.android.ecp.clazz.model.NoticeMessageType
import com.zalvolia.android.ecp.clazz.model.TaskNoticeMessage
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class TaskNoticeListener(private val fragment: ClassManagementDetailSubFragment<*, *, *, *, *>) : app.classmanagement.notice.TaskNoticeListener {
    override fun onTaskNotice(taskNoticeMessage: TaskNoticeMessage?) {
        if (PatchProxy.proxy(arrayOf(fragment, taskNoticeMessage), null, null, true, 3895).isSupported) return
        LogDelegator.i("ClassManagementDetailSubFragment", "taskNoticeMessage 111: $fragment ${taskNoticeMessage?.toJsonSafe()} ")
        when (taskNoticeMessage?.type) {

            NoticeMessageType.WithdrawTask.value -> {
                // The ids are compared as strings. With no current user and no userId in the
                // notice, both sides are null, which counts as equal and still triggers a fetch.
                val id = UserInfoDelegate.currentSelfUserInfo()?.userID?.toString()
                if (id == taskNoticeMessage.withdrawTask?.userId)
                    fragment.fetchClassManagementTask()
            }
            NoticeMessageType.UpdateTask.value -> {
                val id = UserInfoDelegate.currentSelfUserInfo()?.userID?.toString()
                if (id == taskNoticeMessage.updateTask?.userId)
                    fragment.fetchClassManagementTask()
            }
            NoticeMessageType.NewTask.value -> {
                val id = UserInfoDelegate.currentSelfUserInfo()?.userID?.toString()
                if (id == taskNoticeMessage.newTask?.userId)
                    fragment.fetchClassManagementTask()

            }
            NoticeMessageType.TopTask.value -> {
                if (taskNoticeMessage.topTask?.taskId != null) {
                    fragment.getSubViewModel().refreshTopTaskList()
                }
            }
            NoticeMessageType.TopTaskRecord.value -> {
                if (taskNoticeMessage.topTaskRecord?.receiverTaskRecordId != null) {
                    fragment.getSubViewModel().refreshTopTaskList()
                }
            }
            NoticeMessageType.NewTaskRecord.value -> fragment.getSubViewModel().getLatestTaskRecordCount()
            // taskRecordStatus is passed on even when null.
            NoticeMessageType.TaskRecordStatus.value -> fragment.getSubViewModel().modifyRecordStatus(taskNoticeMessage.taskRecordStatus)
        }
    }
}
