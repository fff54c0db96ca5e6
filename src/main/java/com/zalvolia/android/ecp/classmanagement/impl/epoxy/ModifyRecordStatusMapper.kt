package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailState2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.clazz.model.TaskRecordStatusNoticeMessage

/**
 * Applies a status notice to state by replacing the matching record in both lists.
 */
class ModifyRecordStatusMapper<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A,B,C,D,T>,
    private val message: TaskRecordStatusNoticeMessage
) : (ClassManagementDetailState2) -> ClassManagementDetailState2 {

    override fun invoke(c: ClassManagementDetailState2): ClassManagementDetailState2 {
        val proxy = PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 4430)
        return if (proxy.isSupported) {
            proxy.result as ClassManagementDetailState2
        } else {
            // A null list stays null instead of becoming empty. Only lists that exist are
            // searched.
            val topTaskList = c.topTaskList?.let { model.replaceMatchingItem(it, message) }
            val taskList = c.taskList?.let { model.replaceMatchingItem(it, message) }
            model.withTaskLists(c, topTaskList, taskList)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
