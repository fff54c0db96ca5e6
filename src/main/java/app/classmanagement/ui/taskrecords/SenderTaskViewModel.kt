/*
 * Provides the sender-side hooks for ClassManagementDetailSubViewModel, working on Task objects
 * the class has published. Fetches build GetTasksReq or GetTopTasksReq from the nullable type and
 * senderStatus filters. They call the class management service and pass each response with its
 * baseResp to emitIfSuccessClass. Pin and unpin send taskId rather than a record id. The extract
 * hooks read tasks, nextCursor and hasMore back out for the base class.
 */
package app.classmanagement.ui.taskrecords

import app.classmanagement.state.ClassManagementDetailSubState
import app.task.GsonUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import com.zalvolia.android.ecp.clazz.model.GetTasksReq
import com.zalvolia.android.ecp.clazz.model.GetTasksResp
import com.zalvolia.android.ecp.clazz.model.GetTopTasksReq
import com.zalvolia.android.ecp.clazz.model.GetTopTasksResp
import com.zalvolia.android.ecp.clazz.model.Task
import com.zalvolia.android.ecp.clazz.model.TopTaskReq
import com.zalvolia.android.ecp.clazz.model.UntopTaskReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * 班级内发布的任务列表
 */
class SenderTaskViewModel(state: ClassManagementDetailSubState<GetTopTasksResp, GetTasksResp, Any, Any, Task>) :
    ClassManagementDetailSubViewModel<GetTopTasksResp, GetTasksResp, Any, Any, Task>(state) {

    companion object {
        private const val TAG = "ClassManagementDetailSubSenderViewModel"
    }

    /**
     * Unpins task recordId in class classId by calling untopTask.
     */
    override suspend fun fetchDetailItems(
        emitter: FlowCollector<Any>,
        classId: Long,
        recordId: Long,
    ) {
        val req = UntopTaskReq()
        req.classId = classId
        req.taskId = recordId
        val resp = IClassManagementApi.getClassManagementService().untopTask(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(resp, resp?.baseResp) }
    }

    /**
     * Copies the task by a Gson round trip. It returns null on null or empty JSON or a parse
     * exception. The status argument is never applied, so the copy keeps the item's actualStatus.
     */
    override fun cloneWithStatus(item: Task, status: Int?): Task? {
        LogDelegator.i(SenderTaskViewModel.TAG, "clone: $item ${item.actualStatus}")
        // 通过 JSON 序列化与反序列化复制一份
        val copy = GsonUtils.toJson(item)?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson(it, Task::class.java)
            } catch (e: Exception) {
                null
            }
        }
        LogDelegator.i(SenderTaskViewModel.TAG, "clone2: $copy ${copy?.actualStatus}")
        return copy
    }

    override fun getRecordId(item: Task, isActionDelete: Boolean): Long? {
        return IClassManagementApi.getIdForTask(item, isActionDelete)
    }

    /**
     * Requests one page of published tasks. Type and senderStatus are set only when non-null, and
     * cursor and size are passed as given. The paging fields come back through extractKey and
     * extractFlag.
     */
    override suspend fun fetchReceiverTaskRecords(
        emitter: FlowCollector<GetTasksResp>,
        type: Int?,
        status: Int?,
        classId: Long,
        cursor: String?,
        size: Int,
    ) {
        val req = GetTasksReq()
        type?.let {
            req.type = it
        }
        status?.let { req.senderStatus = it }

        req.classId = classId
        req.cursor = cursor
        req.size = size
        val ans = IClassManagementApi.getClassManagementService().getTasks(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(ans, ans?.baseResp) }
    }

    /**
     * Requests pinned tasks with the same optional filters and no paging fields. The tasks are
     * read by extractItems.
     */
    override suspend fun fetchTaskRecords(
        emitter: FlowCollector<GetTopTasksResp>,
        type: Int?,
        status: Int?,
        classId: Long,
    ) {
        val req = GetTopTasksReq()
        type?.let {
            req.type = it
        }
        status?.let {
            req.senderStatus = it
        }
        req.classId = classId
        val ans = IClassManagementApi.getClassManagementService().getTopTasks(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(ans, ans?.baseResp) }
    }

    /**
     * The key is built from the task alone, with null in place of a record id.
     */
    override fun getItemKey(model: Task, isActionDelete: Boolean): String? {
        return IClassManagementApi.describeTask(model, isActionDelete, null)
    }

    override fun extractFlag(items: GetTasksResp): Boolean? {
        return items.hasMore
    }

    override fun extractKey(items: GetTasksResp): String? {
        return items.nextCursor
    }

    override fun extractItems(items: GetTopTasksResp): List<Task>? {
        return items.tasks
    }

    override fun extractItemsFromB(item: GetTasksResp): List<Task>? {
        return item.tasks
    }

    /**
     * Unlike the receiver list, this always reports that more data can be loaded.
     */
    override fun hasMore(): Boolean {
        return true
    }

    /**
     * Pins task recordId in class classId through createTopTask, with the outcome filtered by
     * emitIfSuccessClass.
     */
    override suspend fun fetchClassItems(
        emitter: FlowCollector<Any>, classId: Long, recordId: Long,
    ) {
        val req = TopTaskReq().apply {
            this.classId = classId
            this.taskId = recordId
        }

        val resp = IClassManagementApi.getClassManagementService().createTopTask(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(resp, resp?.baseResp) }

    }

}
