/*
 * Moves the list into fake loading only from Idle, so a real Loading, Success or Failure state is
 * left untouched.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchListState
import app.search.pager.result.Idle

class EnterFakeLoadingAction(private val viewModel: SearchListViewModel) : (SearchListState) -> Unit {
    override fun invoke(state: SearchListState) {
        if (state.request is Idle) {
            viewModel.applyStateUpdate(SetFakeLoadingReducer)
        }
    }
}
