package com.zalvolia.android.ecp.classmanagement.impl

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubReceiverViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ClassManagementDetailSubViewModel
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.item.ClassTaskRecordViewModel_
import app.classmanagement.epoxy.ReceiverCount
import app.classmanagement.epoxy.Tag
import app.classmanagement.state.ClassManagementDetailState2
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsResp
import com.zalvolia.android.ecp.clazz.model.ManagementClass
import com.zalvolia.android.ecp.clazz.model.ReceiverTaskRecord
import app.animation.UiUtils
import app.alliance.a_2
import g.a.c.d_2
import g.a.c.f_2
import g.a.c.g_2
import g.a.c.h0
import g.a.c.s
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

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
    override fun buildTaskRecordView(
        controller: EpoxyController,
        position: Int,
        item: ReceiverTaskRecord?,
        mc: ManagementClass?,
        isEnd: Boolean,
        task_receive_count: String?
    ) {
        // isEnd is sent to the proxy as a Byte, 1 or 0; when the proxy reports support, nothing is
        // built or added to the controller.
        val patch = PatchProxy.proxy(arrayOf(controller, position, item, mc, (if (isEnd) 1 else 0).toByte(), task_receive_count), this, null, false, 3938)
        if (patch.isSupported) {
            return
        }
        // Null when the item or its task is null; otherwise describeTask gets the task, isEnd and
        // the record id.
        val taskTitle = if (item == null) {
            null
        } else {
            item.task?.let { IClassManagementApi.Companion.describeTask(it, isEnd, item.id) }
        }
        ClassTaskRecordViewModel_().apply {
            // Logs the position, the title and the whole item as JSON for every row built.
            LogDelegator.i("ClassTaskRecordView", "buildTaskRecordReceiverView: $position $taskTitle , ${UiUtils.toJsonSafe(item)}")
            taskRecord(item)
            name(item?.actualStatus?.senderName)
            tag(Tag(false, item?.actualStatus?.receiverStatus))
            time(item?.actualStatus?.receivedAt)
            receiverCount(ReceiverCount(task_receive_count, false))
            IClassManagementApi.Companion.bindTaskItem(
                viewModel = this,
                position = position,
                taskTitle = taskTitle,
                task = item?.task,
                mc = mc,
                isEnd = isEnd,
            )
            // Both listeners keep a reference to this fragment.
            onClick(ReceiverTaskClickListener(this@ClassManagementDetailSubReceiverFragment))
            onMoreClick(ReceiverTaskMoreClickListener(this@ClassManagementDetailSubReceiverFragment))
        }.let {
            // Exactly one model is added per call, even when item is null.
            controller.add(it)
        }
    }

    /**
     * isEnd is passed through unchanged; the result may be null.
     */
    override fun getRecordId(item: ReceiverTaskRecord, isEnd: Boolean): Long? {
        val patch = PatchProxy.proxy(arrayOf<Any>(item, (if (isEnd) 1 else 0).toByte()), this, null, false, 3935)
        if (patch.isSupported) {
            return patch.result as Long?
        }
        return IClassManagementApi.Companion.getRecordId(item, isEnd)
    }

    override fun getSubViewModel(): ClassManagementDetailSubViewModel<GetTopTaskRecordsResp, GetReceiverTaskRecordsResp, Any, Any, ReceiverTaskRecord> {
        val patch = PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 3936)
        if (patch.isSupported) {
            return patch.result as ClassManagementDetailSubReceiverViewModel
        }
        // Backed by the lazy property below, so the first call resolves the view model.
        return classManagementDetailSubReceiverViewModel
    }

    /**
     * Unlike ParentViewModelInitializer, there is no parent search: this fragment itself sits
     * where that class passes an ancestor, and the key is the view model's class name.
     */
    private val classManagementDetailSubReceiverViewModel: ClassManagementDetailSubReceiverViewModel by ViewModelDelegateProvider(
        ClassManagementDetailSubReceiverViewModel::class,
        false,
        { stateFactory: s ->
            h0.b(
                h0.a,
                ClassManagementDetailSubReceiverViewModel::class.java,
                ClassManagementDetailState2::class.java,
                d_2(requireActivity(), a_2.c(this), this, null, null, 24),
                ClassManagementDetailSubReceiverViewModel::class.java.name,
                false,
                stateFactory,
                16
            )
        },
        ClassManagementDetailSubReceiverViewModel::class
    ).a(this, ClassManagementDetailSubReceiverFragment::classManagementDetailSubReceiverViewModel)

    override fun buildReceiverList(
        realTopTaskList: GetReceiverTaskRecordsResp?,
        first: Boolean
    ): List<Long?>? {
        val patch = PatchProxy.proxy(arrayOf(realTopTaskList, (if (first) 1 else 0).toByte()), this, null, false, 3934)
        if (patch.isSupported) {
            return patch.result as List<Long?>?
        }
        // Null only when the response or taskRecords is null; an empty list maps to an empty list,
        // since let also runs on false. Null entries keep their slot, so [r1, null] gives [id1,
        // null].
        return realTopTaskList?.taskRecords?.isNotEmpty()?.let {
            realTopTaskList.taskRecords?.map {
                it?.let { record -> getRecordId(record, first) }
            }
        }
    }

    override fun buildTopList(
        realTopTaskList: GetTopTaskRecordsResp?,
        first: Boolean
    ): List<Long?>? {
        val patch = PatchProxy.proxy(arrayOf(realTopTaskList, (if (first) 1 else 0).toByte()), this, null, false, 3937)
        if (patch.isSupported) {
            return patch.result as List<Long?>?
        }
        // Same mapping as buildReceiverList, applied to the top-task response.
        return realTopTaskList?.taskRecords?.isNotEmpty()?.let {
            realTopTaskList.taskRecords?.map {
                it?.let { record -> getRecordId(record, first) }
            }
        }
    }

    class ViewModelDelegateProvider(
        private val viewModelClass: KClass<ClassManagementDetailSubReceiverViewModel>,
        forExistingViewModel: Boolean,
        private val initializer: (s) -> ClassManagementDetailSubReceiverViewModel,
        private val keyClass: KClass<*>
    ) : g_2<Fragment, ClassManagementDetailSubReceiverViewModel>() {
        override fun a(thisRef: Fragment, property: KProperty<*>): Lazy<ClassManagementDetailSubReceiverViewModel> {
            val patch = PatchProxy.proxy(arrayOf<Any>(thisRef, property), this, null, false, 3933)
            if (patch.isSupported) {
                return patch.result as Lazy<ClassManagementDetailSubReceiverViewModel>
            }
            // The key is keyClass's JVM name, supplied as a lambda; initializer is passed on
            // unchanged.
            return f_2.a.a(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                ClassManagementDetailState2::class,
                false,
                initializer
            )
        }
    }
}
