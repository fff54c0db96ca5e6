/*
 * Leaves fake loading for Idle when the search text is cleared; any other request state, including
 * a real Loading, stays as it is.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchListState
import app.search.pager.result.FakeLoading

class QuitFakeLoadingAction(
    private val viewModel: SearchListViewModel
) : (SearchListState) -> Unit {
    override fun invoke(state: SearchListState) {
        if (state.request is FakeLoading) {
            viewModel.applyStateUpdate(SetIdleReducer)
        }
    }
}
