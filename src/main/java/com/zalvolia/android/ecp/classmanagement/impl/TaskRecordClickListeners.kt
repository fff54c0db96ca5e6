package com.zalvolia.android.ecp.classmanagement.impl

import android.view.View
import app.classmanagement.epoxy.ClassTaskRecordViewModel
import com.airbnb.epoxy.OnModelClickListener
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi
import com.zalvolia.android.ecp.classmanagement.impl.epoxy.ui.ClassTaskRecordView

/** A sent task's row opens the task's page. */
class SenderTaskClickListener(private val fragment: ClassManagementDetailSubSenderFragment) :
    OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> {
    override fun onClick(model: ClassTaskRecordViewModel, parentView: ClassTaskRecordView, clickedView: View, position: Int) {
        val context = fragment.context ?: return
        IClassManagementApi.openNoticeDetail(context, model.task?.id, model.classInfo)
    }
}

/** A sent task's "more" offers to pin it (or unpin a pinned one). */
class SenderTaskMoreClickListener(private val fragment: ClassManagementDetailSubSenderFragment) :
    OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> {
    override fun onClick(model: ClassTaskRecordViewModel, parentView: ClassTaskRecordView, clickedView: View, position: Int) {
        fragment.showMorePopupWindow(clickedView, model.task, model.top == true)
    }
}

/** A received record's row opens its task's page. */
class ReceiverTaskClickListener(private val fragment: ClassManagementDetailSubReceiverFragment) :
    OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> {
    override fun onClick(model: ClassTaskRecordViewModel, parentView: ClassTaskRecordView, clickedView: View, position: Int) {
        val context = fragment.context ?: return
        IClassManagementApi.openNoticeDetail(context, model.taskRecord?.task?.id, model.classInfo)
    }
}

/** A received record's "more" offers to pin it (or unpin a pinned one). */
class ReceiverTaskMoreClickListener(private val fragment: ClassManagementDetailSubReceiverFragment) :
    OnModelClickListener<ClassTaskRecordViewModel, ClassTaskRecordView> {
    override fun onClick(model: ClassTaskRecordViewModel, parentView: ClassTaskRecordView, clickedView: View, position: Int) {
        fragment.showMorePopupWindow(clickedView, model.taskRecord, model.top == true)
    }
}
