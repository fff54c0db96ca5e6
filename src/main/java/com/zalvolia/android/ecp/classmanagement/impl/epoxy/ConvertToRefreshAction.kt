/*
 * Reducer that changes the refresh and silent flags of the list load. While classManagementTaskReq
 * is still Loading it reruns applyLoadingState with the new flags, so a non-silent call also sets
 * the request, listStatus and showRefreshing; once the load has ended, only refresh and silent
 * change.
 */
package com.zalvolia.android.ecp.classmanagement.impl.epoxy

import com.airbnb.mvrx.Loading
import app.classmanagement.state.ClassManagementDetailSubState

internal class ConvertToRefreshAction<A : Any, B : Any, C : Any, D : Any, T : Any>(
        private val viewModel: ClassManagementDetailSubViewModel<A, B, C, D, T>,
        private val isRefresh: Boolean,
        private val isSilent: Boolean,
        private val isShowRefreshing: Boolean?
) : (ClassManagementDetailSubState<A, B, C, D, T>) -> ClassManagementDetailSubState<A, B, C, D, T> {
    override fun invoke(state: ClassManagementDetailSubState<A, B, C, D, T>): ClassManagementDetailSubState<A, B, C, D, T> {
        val message = state.classManagementTaskReq
        return if (message is Loading<*>) {
            ClassManagementDetailSubViewModel.applyLoadingState(viewModel, state, message, isRefresh, isSilent, isShowRefreshing)
        } else {
            state.copy(refresh = isRefresh, silent = isSilent)
        }
    }
}
