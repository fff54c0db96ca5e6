/*
 * Builds a new state with the record whose id equals `id` removed from the task lists. If a
 * matching record is in the top list, every record with that id is removed from both lists.
 * Otherwise only the task list is searched. Both lists are copied with `toMutableList` before
 * removal, so the input state's lists are left as they were, and the result is passed to
 * `withTaskLists`.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.classmanagement.state.ClassManagementDetailSubState

class UpdateTaskRecordAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
    private val viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
    private val id: Long?
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        // When the patch hook handles the call, its result is returned as the new state unchanged.
        val patchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 4457)
        if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchProxyResult.result as ClassManagementDetailSubState<A, B, C, D, T>
        } else {
            val originTopTaskList = state.topTaskList
            val originTaskList = state.taskList
            var tmpTopTaskList = originTopTaskList
            var tmpTaskList = originTaskList

            // A record found in the top list is removed from both lists
            val setTopDiff = tmpTopTaskList?.let {
                // `find` takes the first top record whose `getRecordId(record, true)` equals `id`.
                // `setTopDiff` is `Unit` when a match exists and null otherwise, and only that
                // nullness is used below.
                it.find { record -> record?.let { r -> this.viewModel.getRecordId(r as T, true) } == id }
            }
                ?.let { found ->
                    tmpTopTaskList =
                        originTopTaskList?.toMutableList()?.apply {
                            // The matcher compares ids, not instances, so duplicates that share
                            // the found record's id are all removed as well.
                            removeAll(
                                UpdateTaskRecordTopListMatcher(
                                    found,
                                    viewModel
                                )
                            )
                        }
                    // A null task list stays null here, and only the copy is changed.
                    tmpTaskList = originTaskList?.toMutableList()?.apply {
                        removeAll(UpdateTaskRecordTaskListMatcher(found, viewModel))
                    }
                }

            // Otherwise the record is looked up in the task list only
            if (setTopDiff == null) {
                // For example, with top list [] and task list [r5, r7] and `id` 5, the task list
                // becomes [r7] and the top list keeps its original reference. If no record matches
                // in either list, both original lists are passed on.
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

            // The possibly unchanged lists are handed to `withTaskLists`, which produces the
            // returned state.
            return ClassManagementDetailSubViewModel.withTaskLists(viewModel, state, tmpTopTaskList, tmpTaskList)
        }
    }
}
