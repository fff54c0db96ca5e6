/*
 * Holds a search list's paging state: the next-page scroll id, whether more pages remain, the last
 * request's progress, and the loaded match items, both flat and grouped by an Int key.
 */
package app.search.pager.history

import app.search.pager.result.AsyncResult
import app.search.pager.result.Idle
import app.search.pager.result.Success
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.SearchResp
import com.airbnb.mvrx.MavericksState

data class SearchListState(
    val scrollId: String? = null,
    val hasMore: Boolean = true,
    val request: AsyncResult<SearchResp> = Idle,
    val itemMap: Map<Int, List<MatchItem>>? = null,
    val items: List<MatchItem>? = null,
) : MavericksState {
    // Only a finished request can tell that there is nothing more to load.
    fun requestHasMore(): Boolean = when (request) {
        is Success -> request.value?.hasMore ?: true
        else -> true
    }
}
