package app.search.pager.history

import app.search.pager.result.AsyncResult
import app.search.pager.result.Idle
import app.search.pager.result.Success
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchResp
import g.a.c.r

/**
 * hasMore defaults to true, so a new state still lets the first page load.
 */
data class SearchListState(
    val scrollID: String? = null,
    val hasMore: Boolean = true,
    val request: AsyncResult<SearchResp> = Idle,
    val itemMap: Map<Int, List<MatchItem>>? = null,
    val items: List<MatchItem>? = null,
) : r {
    // Only a finished request can tell that there is nothing more to load.
    fun requestHasMore(): Boolean = when (request) {
        is Success -> request.value.hasMore
        else -> true
    }
}
