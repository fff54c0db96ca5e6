package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.classmanagement.state.ClassManagementDetailState2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Drops every record whose id equals the given id from the state's task lists and returns the
 * state rebuilt by withTaskLists.
 */
class UpdateTaskRecordAction<T>(
    private val viewModel: ClassManagementDetailSubViewModel<*, *, *, *, T>,
    private val id: Long?
) :
    Lambda<ClassManagementDetailState2>(1), Function1<ClassManagementDetailState2, ClassManagementDetailState2> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: ClassManagementDetailState2): ClassManagementDetailState2 {
        val patchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 4457)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ClassManagementDetailState2
        } else {
            val originTopTaskList = state.topTaskList
            val originTaskList = state.taskList
            // These start as the original lists. A list with no match reaches withTaskLists as the
            // same instance.
            var tmpTopTaskList = originTopTaskList
            var tmpTaskList = originTaskList

            // A record found in the top list is removed from both lists
            val setTopDiff = tmpTopTaskList?.let {
                // A null id matches records whose id is also null, because both sides then compare
                // as null.
                it.find { record -> record?.let { r -> this.viewModel.getRecordId(r as T, true) } == id }
            }
                ?.let { found ->
                    tmpTopTaskList =
                        originTopTaskList?.toMutableList()?.apply {
                            removeAll(
                                UpdateTaskRecordTopListMatcher(
                                    found,
                                    viewModel
                                )
                            )
                        }
                    // The task list is copied here even when it holds no record with that id.
                    tmpTaskList = originTaskList?.toMutableList()?.apply {
                        removeAll(UpdateTaskRecordTaskListMatcher(found, viewModel))
                    }
                }

            // Otherwise the record is looked up in the task list only
            if (setTopDiff == null) {
                // This runs only when the top list is null or has no match.
                originTaskList?.find { record -> record?.let { r -> this.viewModel.getRecordId(r as T, true) } == id }
                    ?.let { found ->
                        tmpTaskList = originTaskList.toMutableList().apply {
                            removeAll(
                                UpdateTaskRecordFallbackMatcher(
                                    found,
                                    viewModel
                                )
                            )
                        }
                    }
            }

            return this.viewModel.withTaskLists(state, tmpTopTaskList, tmpTaskList)
        }
    }
}
