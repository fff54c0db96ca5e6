/*
 * Returns the list to its idle, empty state by cancelling any running search job first and then
 * applying ResetToIdleReducer.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchListState

class CheckEnterInitStateAction(
    private val viewModel: SearchListViewModel
) : (SearchListState) -> Unit {
    override fun invoke(state: SearchListState) {
        viewModel.cancelJobOf()
        viewModel.applyStateUpdate(ResetToIdleReducer)
    }
}
