/*
 * Holds the search query as a StateFlow that starts empty, and a separate stream of result
 * strings. The underscore-prefixed flows are the writable sides, and the others are read-only
 * views.
 */
package contact.ui.state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchStateViewModel: ViewModel() {
    val _searchQuery = MutableStateFlow("")
    val searchQueryFlow = _searchQuery.asStateFlow()

    /**
     * Unlike the query StateFlow, which keeps only the latest value, this SharedFlow has no replay
     * and delivers each string only to current collectors.
     */
    val _pendingResults = MutableSharedFlow<String>()
    val resultsFlow = _pendingResults.asSharedFlow()
}
