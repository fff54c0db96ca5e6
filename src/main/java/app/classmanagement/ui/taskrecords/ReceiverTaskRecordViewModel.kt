/*
 * Provides the receiver-side hooks for ClassManagementDetailSubViewModel. These hooks request
 * pinned and paged task records of a class, pin or unpin one record, copy a record with a new
 * status, and read items, cursor and more-flag from responses. Each network hook fills a request
 * from its arguments and calls the class management service. It then hands the response and its
 * baseResp to emitIfSuccessClass, which decides what reaches the emitter.
 */
package app.classmanagement.ui.taskrecords

import app.classmanagement.state.ClassManagementDetailSubState
import app.task.GsonUtils
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsReq
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsReq
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord
import com.zalvolia.android.ecp.clazz.model.TopTaskRecordReq
import com.zalvolia.android.ecp.clazz.model.UntopTaskRecordReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * 班级内接收的任务记录列表
 */
class ReceiverTaskRecordViewModel(state: ClassManagementDetailSubState<GetTopTaskRecordsResp, GetReceiverTaskRecordsResp, Any, Any, ReceiverTaskRecord>) :
    ClassManagementDetailSubViewModel<GetTopTaskRecordsResp, GetReceiverTaskRecordsResp, Any, Any, ReceiverTaskRecord>(state) {

    /**
     * Copies the record by a Gson round trip, so a status change lands on a separate object. It
     * returns null when serialization gives null or empty text, or when parsing throws.
     */
    override fun cloneWithStatus(item: ReceiverTaskRecord, status: Int?): ReceiverTaskRecord? {
        LogDelegator.i(TAG, "clone: $item ${item.actualStatus}")
        // 通过 JSON 序列化与反序列化复制一份
        val copy = GsonUtils.toJson(item)?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtils.GSON.fromJson(it, ReceiverTaskRecord::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // A null status leaves the copied status as it was. If the copy has no actualStatus,
        // receiverStatus is not set.
        status?.let { copy?.actualStatus?.receiverStatus = it }
        LogDelegator.i(TAG, "clone2: $copy ${copy?.actualStatus}")
        return copy
    }

    override fun getRecordId(item: ReceiverTaskRecord, isActionDelete: Boolean): Long? {
        return IClassManagementApi.getIdForTaskRecord(item, isActionDelete)

    }

    /**
     * Requests one page of received records. Type and status are set only when non-null, so the
     * request defaults stay otherwise. The nextCursor and hasMore of the response are read back by
     * extractKey and extractFlag.
     */
    override suspend fun fetchReceiverTaskRecords(
        emitter: FlowCollector<GetReceiverTaskRecordsResp>,
        type: Int?,
        status: Int?,
        classId: Long,
        cursor: String?,
        size: Int,
    ) {
        val req = GetReceiverTaskRecordsReq()
        type?.let {
            req.type = it
        }
        status?.let { req.receiverStatus = it }

        req.classId = classId
        req.cursor = cursor
        req.size = size
        val ans = IClassManagementApi.getClassManagementService().getReceiverTaskRecords(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(ans, ans?.baseResp) }
    }

    /**
     * Pinned-record request with the same type and receiverStatus filters but no cursor or size.
     * Its items are read by extractItems.
     */
    override suspend fun fetchTaskRecords(
        emitter: FlowCollector<GetTopTaskRecordsResp>,
        type: Int?,
        status: Int?,
        classId: Long,
    ) {
        val req = GetTopTaskRecordsReq()
        type?.let {
            req.type = it
        }
        status?.let {
            req.receiverStatus = it
        }
        req.classId = classId
        val ans = IClassManagementApi.getClassManagementService().getTopTaskRecords(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(ans, ans?.baseResp) }
    }

    override fun getItemKey(model: ReceiverTaskRecord, isActionDelete: Boolean): String? {
        // Returns null when the record has no task. Otherwise the key is built from the task
        // together with this record's own id.
        return model.task?.let { IClassManagementApi.describeTask(it, isActionDelete, model.id) }

    }

    override fun extractFlag(items: GetReceiverTaskRecordsResp): Boolean? {
        return items.hasMore
    }

    override fun extractKey(items: GetReceiverTaskRecordsResp): String? {
        return items.nextCursor
    }

    override fun extractItems(items: GetTopTaskRecordsResp): List<ReceiverTaskRecord>? {
        return items.taskRecords
    }

    override fun extractItemsFromB(item: GetReceiverTaskRecordsResp): List<ReceiverTaskRecord>? {
        return item.taskRecords
    }

    /**
     * Receiver records report no more data here, whatever the response's hasMore says.
     */
    override fun hasMore(): Boolean {
        return false
    }

    /**
     * Pins record recordId in class classId through createTopTaskRecord. The result reaches the
     * emitter only via emitIfSuccessClass.
     */
    override suspend fun fetchClassItems(
        emitter: FlowCollector<Any>, classId: Long, recordId: Long,
    ) {
        val req = TopTaskRecordReq()
        req.classId = classId
        req.recevierTaskRecordId = recordId
        val resp = IClassManagementApi.getClassManagementService().createTopTaskRecord(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(resp, resp?.baseResp) }

    }

    /**
     * Unpins the same classId and recordId pair through untopTaskRecord.
     */
    override suspend fun fetchDetailItems(
        emitter: FlowCollector<Any>,
        classId: Long,
        recordId: Long,
    ) {
        val req = UntopTaskRecordReq()
        req.classId = classId
        req.recevierTaskRecordId = recordId
        val resp = IClassManagementApi.getClassManagementService().untopTaskRecord(req)
        with(IClassManagementApi) { emitter.emitIfSuccessClass(resp, resp?.baseResp) }
    }

    companion object {
        private const val TAG = "ClassManagementDetailSubReceiverViewModel"
    }
}
