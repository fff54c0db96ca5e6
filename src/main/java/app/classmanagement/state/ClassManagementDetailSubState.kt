/*
 * Immutable Mavericks state for a class task-list screen, built either from explicit fields or
 * from a nullable TaskMeta. Each request field starts as Uninitialized and carries its own result
 * type, while paging uses the cursor string (starting at "0") and the noMoreData flag.
 */
package app.classmanagement.state

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.state.TaskMeta
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.TaskRecordStat
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

data class ClassManagementDetailSubState<A, B, C, D, T> constructor(
    val classInfo: ManagementClass? = null,
    val taskId: Long? = null,
    val taskType: Int? = null,
    val taskRecordStatus: Int? = null,
    val classManagementTaskReq: Async<ClassManagementTaskResp<A, B>> = Uninitialized,
    val listStatus: Int = 2,
    val topTaskList: List<T>? = null,
    val taskList: List<T>? = null,
    val cursor: String? = "0",
    val noMoreData: Boolean = false,
    val refresh: Boolean = false,
    val silent: Boolean = false,
    val showRefreshing: Boolean? = true,
    val isFirstExecute: Boolean = true,
    val topTasksReq: Async<A> = Uninitialized,
    val topTaskRecordReq: Async<C> = Uninitialized,
    val unTopTaskRecordReq: Async<D> = Uninitialized,
    val receiverCountMap: Map<Long, TaskRecordStat>? = null,
    val latestTaskRecordCount: Int? = null
) : MavericksState {

    /**
     * Pairs two optional payloads in one response, so either can be null independently.
     */
    data class ClassManagementTaskResp<A, B> constructor(
        val getTopTaskRecordsResp: A? = null,
        val getTaskRecordsResp: B? = null
    )

    /**
     * A null args leaves taskId and taskType null and every other field at its default.
     */
    constructor(
        args: TaskMeta?
    ) : this(
        taskId = args?.taskId?.id,
        taskType = args?.taskType
    ) {
        /**
         * Runs after the primary constructor, so the logged args match the already-assigned
         * fields.
         */
        LogDelegator.i(
            "ClassManagementDetailSubState",
            "constructor: $args"
        )
    }

}
