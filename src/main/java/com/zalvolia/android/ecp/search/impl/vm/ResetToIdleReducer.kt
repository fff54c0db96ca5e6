/*
 * Clears the paging cursor, results and item map, sets hasMore to false and request to Idle, and
 * copies every other state field unchanged.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchListState
import app.search.pager.result.Idle

object ResetToIdleReducer : (SearchListState) -> SearchListState {
    override fun invoke(state: SearchListState): SearchListState {
        return state.copy(
            scrollId = null,
            hasMore = false,
            request = Idle,
            itemMap = null,
            items = null
        )
    }
}
