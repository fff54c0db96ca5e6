/*
 * Runs institution searches through the repository and publishes their state as a read-only flow.
 * Each new search cancels the one still running before starting its own.
 */
package com.zalvolia.android.ecp.contact.impl.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.model.result.DataState
import com.zalvolia.android.ecp.contact.impl.data.source.InstitutionRepository
import com.zalvolia.android.ecp.model.MatchItem
import com.zalvolia.android.ecp.model.PersonalSearchParam
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class SearchViewModel(
    private val repository: InstitutionRepository,
) : ViewModel() {
    /**
     * Starts as Loading, so collectors see a loading state before any search runs.
     */
    private val mutableResults = MutableStateFlow<DataState<List<MatchItem>>>(DataState.Loading)

    val results = mutableResults.asStateFlow()

    private var searchJob: Job? = null

    fun search(
        keyword: String,
        orgId: Long = 0,
        searchParam: PersonalSearchParam? = null
    ) {
        // Cancelling first leaves at most one tracked search job.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                mutableResults.value = DataState.Loading
                // A null searchParam falls back to a default PersonalSearchParam.
                val searchResult = repository.requestSearch(
                    orgId = orgId,
                    keyword = keyword,
                    param = searchParam ?: PersonalSearchParam()
                )
                mutableResults.value = DataState.Success(searchResult)
            } catch (e: CancellationException) {
                // Rethrown so a cancelled search ends quietly instead of being caught below and
                // shown as an empty result.
                throw e
            } catch (e: Exception) {
                // A failed search is shown as an empty result.
                mutableResults.value = DataState.Success(emptyList())
            }
        }
    }
}
