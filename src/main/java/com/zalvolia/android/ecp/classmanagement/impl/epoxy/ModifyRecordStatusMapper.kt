/*
 * Builds a state mapper that puts the entry matching a status-notice message into both task lists
 * of a ClassManagementDetailSubState. The list edits use replaceMatchingItem, an extension
 * resolved inside the model's scope, and the new state comes from the model's withTaskLists
 * helper.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import app.classmanagement.state.ClassManagementDetailSubState
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.clazz.model.TaskRecordStatusNoticeMessage

class ModifyRecordStatusMapper<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val model: ClassManagementDetailSubViewModel<A,B,C,D,T>,
    private val message: TaskRecordStatusNoticeMessage
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {

    override fun invoke(c: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        val proxy = PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 4430)
        return if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            proxy.result as ClassManagementDetailSubState<A, B, C, D, T>
        } else {
            // A null list stays null rather than being created, and the same message is applied to
            // the top list and the main list separately.
            val topTaskList = c.topTaskList?.let { with(model) { it.replaceMatchingItem(message) } }
            val taskList = c.taskList?.let { with(model) { it.replaceMatchingItem(message) } }
            ClassManagementDetailSubViewModel.withTaskLists(model, c, topTaskList, taskList)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
