/*
 * Marks the request as a new FakeLoading instance and leaves the rest of the state unchanged.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchListState
import app.search.pager.result.FakeLoading

object SetFakeLoadingReducer : (SearchListState) -> SearchListState {
    override fun invoke(state: SearchListState): SearchListState =
        state.copy(request = FakeLoading())
}
