/*
 * Renders the sender's task records in a class management detail list and supplies the task ids
 * for that list's top-task and task responses. The base fragment's generic hooks are filled in
 * with Task items: buildItem turns one Task into a ClassTaskRecordViewModel added to the Epoxy
 * controller, while getIdsFromA and getIdsFromB map each response's tasks through toTaskId. Every
 * method first calls PatchProxy.proxy with its own numeric id and returns the proxy's result
 * instead of running its body whenever isSupported is true.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import app.animation.UiUtils
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import app.classmanagement.ui.taskrecords.SenderTaskViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import app.classmanagement.epoxy.ClassTaskRecordViewModel
import app.classmanagement.epoxy.ReceiverCount
import app.classmanagement.epoxy.Tag
import com.zalvolia.android.ecp.clazz.model.GetTasksResp
import com.zalvolia.android.ecp.clazz.model.GetTopTasksResp
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.SenderTaskRecordStatus
import com.zalvolia.android.ecp.clazz.model.Task

class ClassManagementDetailSubSenderFragment :
    ClassManagementDetailSubFragment<GetTopTasksResp, GetTasksResp, Any, Any, Task>() {

    /**
     * Hands the base fragment the SenderTaskViewModel held by the fragmentViewModel delegate
     * below. A proxied result must itself be a SenderTaskViewModel, or the cast throws.
     */
    override fun getSubViewModel(): ClassManagementDetailSubViewModel<GetTopTasksResp, GetTasksResp, Any, Any, Task> {
            val patchRunResult = PatchProxy.proxy(
                emptyArray(),
                this,
                null,
                false,
                3950
            )
            if (patchRunResult.isSupported) {
                return patchRunResult.result as SenderTaskViewModel
            }
            return classManagementDetailSubSenderViewModel
    }

    private val classManagementDetailSubSenderViewModel: SenderTaskViewModel by fragmentViewModel()

    override fun buildItem(
        controller: EpoxyController,
        position: Int,
        item: Task?,
        clazz: ManagementClass?,
        completed: Boolean,
        submitCount: String
    ) {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false, like every
        // other method here.
        if (PatchProxy.proxy(
                arrayOf(controller, position, item, clazz, if (completed) 1.toByte() else 0.toByte(), submitCount),
                this,
                null,
                false,
                3947
            ).isSupported
        ) {
            return
        }
        // Computed only for a non-null item. A null item leaves requestId null, so the
        // bindTaskItem call below receives the text "null".
        val requestId = item?.let { getTaskText(it, completed) }
        val baseModel = ClassTaskRecordViewModel()
        LogDelegator.i(
            "ClassTaskRecordView",
            "buildTaskRecordSenderView: $position $requestId , ${UiUtils.toJsonSafe(item)}"
        )
        baseModel.task = item
        baseModel.name = item?.creatorName
        // The tag's first argument is fixed to true for sender rows, and its status comes from the
        // task's sender status.
        baseModel.tag(Tag(true, item?.actualStatus?.senderStatus))
        baseModel.time = item?.actualStatus?.sentAt
        // Only a pending task shows the receiver count as highlighted
        baseModel.receiverCount(ReceiverCount(
            submitCount,
            item?.actualStatus?.senderStatus == SenderTaskRecordStatus.Pending.value
        ))
        // bindTaskItem is resolved inside the IClassManagementApi scope, which lets it be called
        // as an extension on the model.
        with(IClassManagementApi) { baseModel.bindTaskItem(position, requestId.toString(), item, clazz, completed) }
        // Both listeners receive this fragment, so click handling can reach back into it.
        baseModel.onClick(SenderTaskClickListener(this))
        baseModel.onMoreClick(SenderTaskMoreClickListener(this))
        controller.add(baseModel)
    }

    override fun toTaskId(item: Task?, completed: Boolean): Long? {
        val patchRunResult = PatchProxy.proxy(
            arrayOf(item, if (completed) 1.toByte() else 0.toByte()),
            this,
            null,
            false,
            3948
        )
        if (patchRunResult.isSupported) {
            return patchRunResult.result as Long?
        }
        // The completed flag is forwarded, so the same task can map to a different id once
        // completed.
        return IClassManagementApi.getIdForTask(item, completed)
    }

    override fun getIdsFromB(ctx: GetTasksResp?, completed: Boolean): List<Long?>? {
        val patchRunResult = PatchProxy.proxy(
            arrayOf(ctx, if (completed) 1.toByte() else 0.toByte()),
            this,
            null,
            false,
            3949
        )
        if (patchRunResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchRunResult.result as List<Long?>?
        }
        // The check is true whenever tasks is non-null, even when it is empty. A null ctx or null
        // tasks gives null, an empty list gives an empty list, and a null entry stays null in its
        // position. For example, [t1, null] becomes [id(t1), null].
        return if (ctx?.tasks?.isNotEmpty() != null) {
            ctx.tasks.orEmpty().map { task ->
                if (task == null) {
                    null
                } else {
                    toTaskId(task, completed)
                }
            }
        } else {
            null
        }
    }

    override fun getIdsFromA(ctx: GetTopTasksResp?, completed: Boolean): List<Long?>? {
        val patchRunResult = PatchProxy.proxy(
            arrayOf(ctx, if (completed) 1.toByte() else 0.toByte()),
            this,
            null,
            false,
            3951
        )
        if (patchRunResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchRunResult.result as List<Long?>?
        }
        // Same mapping as getIdsFromB but for the top-tasks response: null when ctx or tasks is
        // null, and otherwise one id or null per entry, in order.
        return if (ctx?.tasks?.isNotEmpty() != null) {
            ctx.tasks.orEmpty().map { task ->
                if (task == null) {
                    null
                } else {
                    toTaskId(task, completed)
                }
            }
        } else {
            null
        }
    }

    private fun getTaskText(
        item: Task?,
        completed: Boolean
    ): String? {
        val patchRunResult = PatchProxy.proxy(
            arrayOf(item, if (completed) 1.toByte() else 0.toByte()),
            this,
            null,
            false,
            3952
        )
        if (patchRunResult.isSupported) {
            return patchRunResult.result as String?
        }
        // The text comes from describeTask, with null passed as its third argument. buildItem logs
        // this text and passes it on to bindTaskItem.
        return IClassManagementApi.describeTask(item, completed, null)
    }
}
