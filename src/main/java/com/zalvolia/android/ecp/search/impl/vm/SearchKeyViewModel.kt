/*
 * Holds the search keyword history state. On creation it logs its hash and passes
 * SearchKeyListFetcher to launchRpc in the view model scope, with a FetchHistoryCallback built
 * from this model and the start time. updateState applies any reducer, such as the clear or list
 * reducers, through setState.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.FetchHistoryCallback
import app.search.pager.history.SearchKeywordState
import app.rpc.launchRpc
import com.airbnb.mvrx.MavericksViewModel
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.SaveSearchRecordReq

class SearchKeyViewModel(initialState: SearchKeywordState) : MavericksViewModel<SearchKeywordState>(initialState) {
    init {
        LogDelegator.d("SearchKeyViewModel", hashCode().toString())
        val lasttime = System.currentTimeMillis()
        launchRpc(viewModelScope, SearchKeyListFetcher, FetchHistoryCallback(this, lasttime))
    }
    fun updateState(reducer: (SearchKeywordState) -> SearchKeywordState) = setState { reducer(this) }

    fun saveSearchKey(key: String?) {
        withState{
            if (key != null && key.isNotEmpty()) {
                // The key goes to the front and any earlier copy is dropped: saving "b" over
                // ["a","b","c"] gives ["b","a","c"]; only the new key is sent to the server.
                val list = mutableListOf<String>(key)
                val origin = it.keywordList
                origin?.forEach {
                    if (it != key) list.add(it)
                }
                setState { copy(keywordList = list)}
                val request = SaveSearchRecordReq().apply {
                    this.keywordList = mutableListOf<String>(key)
                }
                IMApi.IMApiHelper.getAccountService().saveSearchRecord(request,null)
            }
        }
    }
}
