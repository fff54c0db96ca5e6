/*
 * Holds the Mavericks state for the class management detail view: request states for class detail
 * and class groups, the loaded class and group conversations, the task tab list, refresh and
 * layout flags, a summary and the task filter. The default isTeacher feeds both the default
 * listData and taskRecordStatus, so these three agree unless a caller overrides them separately.
 * The secondary constructor builds the state from a ManagementClass argument and logs it.
 * defaultListData offers PatchProxy two chances to supply the tab list before building its own.
 */
package app.classmanagement.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import app.animation.toJsonSafe
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementViewStatus
import com.zalvolia.android.ecp.classmanagement.impl.ClassSummary
import com.zalvolia.android.ecp.classmanagement.impl.CourseStatus
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskId
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat
import com.zalvolia.android.ecp.clazz.model.TaskType
import com.zalvolia.android.ecp.model.ConversationCoreInfo
import com.zalvolia.android.ecp.model.GetClassGroupsResp
import com.zalvolia.android.ecp.ui.extension.getString

/**
 * isTeacher compares isTeacherRole() with true, so a null role result counts as not a teacher; the
 * listData and taskRecordStatus defaults read this parameter, so passing isTeacher alone keeps
 * them consistent.
 */
data class ClassManagementDetailState(
    val isTeacher: Boolean = IClassManagementApi.isTeacherRole() == true,
    val classManagementDetailReq: Async<ClassManagementDetailResp> = Uninitialized,
    val classInfo: ManagementClass? = null,
    val classManagementGroupReq: Async<GetClassGroupsResp> = Uninitialized,
    val classGroup: List<ConversationCoreInfo>? = mutableListOf(),
    val listData: ListData = defaultListData(isTeacher),
    val needRefreshFragmentTaskId: Long? = null,
    val taskRecordStatus: TaskRecordStatus = TaskRecordStatus(
        isTeacher = isTeacher,
    ),
    val needUpdateId: Long? = null,
    val needRefreshRedDot: Boolean = false,
    val receiverCountMap: Map<Long, TaskRecordStat>? = null,
    val errorSetNeedsLayout: Boolean? = null,
    val integrityError: Boolean? = null,
    val isRefresh: ClassManagementViewStatus = ClassManagementViewStatus.LOADED,
    val isRefreshing: ClassManagementViewStatus = ClassManagementViewStatus.LOADED,
    val summary: ClassSummary = ClassSummary(),
    /** Whether the task filter shows, and the [CourseStatus] value it holds. */
    val statusView: Pair<Boolean, Int> = true to CourseStatus.ALL.value,
    val hasGroupAuthority: Boolean = false,
    val isAtBottom: Boolean = false
) : MavericksState {
    /**
     * Mavericks can build an initial state through a constructor that takes the view's argument;
     * only classInfo is set, every other field keeps its default, and a null argument is logged as
     * null.
     */
    constructor(args: ManagementClass?) : this(classInfo = args) {
        LogDelegator.i(TAG, "constructor: ${args?.toJsonSafe()}")
    }

    companion object {
        private const val TAG = "ClassManagementDetailState"

        /**
         * Builds the initial task tabs: all tasks and notices.
         */
        private fun defaultListData(isTeacher: Boolean): ListData {
            // The teacher flag is passed as a byte, 1 for true and 0 for false, to both proxy
            // checks.
            val accessorResult = PatchProxy.proxy(arrayOf<Any>((if (isTeacher) 1 else 0).toByte()), null, null, true, 4746)
            if (accessorResult.isSupported) {
                return accessorResult.result as ListData
            }
            // The second check runs only when the first reports no support; if neither does, the
            // default tabs are built below.
            val proxyResult = PatchProxy.proxy(arrayOf<Any>((if (isTeacher) 1 else 0).toByte()), null, null, true, 4745)
            if (proxyResult.isSupported) {
                return proxyResult.result as ListData
            }
            // Insertion order is the tab order: the all-tasks entry comes first with a null
            // taskType, then the notice entry with TaskType.Notice.value. Both names are read from
            // string resources at the moment this runs, so a later language change does not update
            // them.
            val data = mutableListOf<TaskMeta>().apply {
                // 全部任务
                add(
                    TaskMeta(
                        taskId = TaskId.ALL,
                        taskType = null,
                        name = R.string.ecp_class_management_impl_class_detail_type_all.getString(),
                        isTeacher = isTeacher
                    )
                )
                // 通知
                add(
                    TaskMeta(
                        taskId = TaskId.NOTICE,
                        taskType = TaskType.Notice.value,
                        name = R.string.ecp_class_management_impl_class_detail_type_notice.getString(),
                        isTeacher = isTeacher
                    )
                )
            }
            // Only the list argument is passed, so the result holds exactly these two entries.
            return ListData(
                list = data
            )
        }

    }
}
