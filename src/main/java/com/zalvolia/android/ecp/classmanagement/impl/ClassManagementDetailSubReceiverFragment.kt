/*
 * Builds Epoxy rows for the receiver tab of a class-detail task-record list, and turns task-record
 * responses into lists of task ids. buildItem makes one ClassTaskRecordViewModel per record and
 * wires its click handlers back to this fragment. getIdsFromA and getIdsFromB send each record
 * through toTaskId, which defers to IClassManagementApi. getSubViewModel gives the base class the
 * fragment-scoped ReceiverTaskRecordViewModel. Every method first offers its arguments to
 * PatchProxy and returns early when the proxy reports support.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.epoxy.EpoxyController
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import app.classmanagement.ui.taskrecords.ReceiverTaskRecordViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import app.classmanagement.epoxy.ClassTaskRecordViewModel
import app.classmanagement.epoxy.ReceiverCount
import app.classmanagement.epoxy.Tag
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord
import app.animation.UiUtils

/**
 * @Description 班级详情，任务记录子页面 -> 接收者
 */
class ClassManagementDetailSubReceiverFragment :
    ClassManagementDetailSubFragment<
        GetTopTaskRecordsResp,
        GetReceiverTaskRecordsResp,
        Any,
        Any,
        ReceiverTaskRecord>() {
    /**
     * Adds one row to the controller per call. Sender name, receiver status and received time all
     * come from item.actualStatus, so a null item still adds a row, with those fields null.
     */
    override fun buildItem(
        controller: EpoxyController,
        position: Int,
        item: ReceiverTaskRecord?,
        mc: ManagementClass?,
        isEnd: Boolean,
        task_receive_count: String
    ) {
        // isEnd goes into the proxy argument array as a byte, 1 or 0. When the proxy handles the
        // call, no row is added.
        val patch = PatchProxy.proxy(arrayOf(controller, position, item, mc, (if (isEnd) 1 else 0).toByte(), task_receive_count), this, null, false, 3938)
        if (patch.isSupported) {
            return
        }
        // The title is null when the item or its task is null. Otherwise describeTask builds it
        // from the task, isEnd and the record id.
        val taskTitle = if (item == null) {
            null
        } else {
            item.task?.let { IClassManagementApi.describeTask(it, isEnd, item.id) }
        }
        ClassTaskRecordViewModel().apply {
            LogDelegator.i("ClassTaskRecordView", "buildTaskRecordReceiverView: $position $taskTitle , ${UiUtils.toJsonSafe(item)}")
            taskRecord(item)
            name(item?.actualStatus?.senderName)
            tag(Tag(false, item?.actualStatus?.receiverStatus))
            time(item?.actualStatus?.receivedAt)
            receiverCount(ReceiverCount(task_receive_count, false))
            // toString() turns a null title into the text "null" before it reaches bindTaskItem.
            with(IClassManagementApi) { bindTaskItem(position, taskTitle.toString(), item?.task, mc, isEnd) }
            onClick(ReceiverTaskClickListener(this@ClassManagementDetailSubReceiverFragment))
            onMoreClick(ReceiverTaskMoreClickListener(this@ClassManagementDetailSubReceiverFragment))
        }.let {
            controller.add(it)
        }
    }

    /**
     * Both id-list methods below call this for every record, so a change here changes both lists.
     */
    override fun toTaskId(item: ReceiverTaskRecord?, isEnd: Boolean): Long? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(item, (if (isEnd) 1 else 0).toByte()), this, null, false, 3935)
        if (patch.isSupported) {
            return patch.result as Long?
        }
        return IClassManagementApi.getIdForTaskRecord(item, isEnd)
    }

    override fun getSubViewModel(): ClassManagementDetailSubViewModel<GetTopTaskRecordsResp, GetReceiverTaskRecordsResp, Any, Any, ReceiverTaskRecord> {
        val patch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 3936)
        if (patch.isSupported) {
            // The proxy result is cast to ReceiverTaskRecordViewModel, the same type as the
            // delegated property below.
            return patch.result as ReceiverTaskRecordViewModel
        }
        return classManagementDetailSubReceiverViewModel
    }

    /**
     * Unlike ParentViewModelInitializer, there is no parent search: the view model is this
     * fragment's own.
     */
    private val classManagementDetailSubReceiverViewModel: ReceiverTaskRecordViewModel by fragmentViewModel()

    override fun getIdsFromB(
        realTopTaskList: GetReceiverTaskRecordsResp?,
        first: Boolean
    ): List<Long?>? {
        val patch = PatchProxy.proxy(arrayOf(realTopTaskList, (if (first) 1 else 0).toByte()), this, null, false, 3934)
        if (patch.isSupported) {
            return patch.result as List<Long?>?
        }
        // A null response or a null record list gives null. Otherwise each record maps to its id
        // and null entries stay null, so records [r1, null] give [id(r1), null]. The let runs
        // whenever isNotEmpty() returns a value, true or false, so an empty list yields an empty
        // list.
        return realTopTaskList?.taskRecords?.isNotEmpty()?.let {
            realTopTaskList.taskRecords?.map {
                it?.let { record -> toTaskId(record, first) }
            }
        }
    }

    override fun getIdsFromA(
        realTopTaskList: GetTopTaskRecordsResp?,
        first: Boolean
    ): List<Long?>? {
        val patch = PatchProxy.proxy(arrayOf(realTopTaskList, (if (first) 1 else 0).toByte()), this, null, false, 3937)
        if (patch.isSupported) {
            return patch.result as List<Long?>?
        }
        // Same mapping as getIdsFromB, applied to the top-records response.
        return realTopTaskList?.taskRecords?.isNotEmpty()?.let {
            realTopTaskList.taskRecords?.map {
                it?.let { record -> toTaskId(record, first) }
            }
        }
    }
}
