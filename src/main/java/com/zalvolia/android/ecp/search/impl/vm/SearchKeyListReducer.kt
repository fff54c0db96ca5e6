/*
 * Copies the keyword list from a fetched response into the state; a null response, or one without
 * a list, leaves keywordList null.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchKeywordState
import com.zalvolia.android.ecp.model.GetSearchRecordResp

class SearchKeyListReducer(private val data: GetSearchRecordResp?) : (SearchKeywordState) -> SearchKeywordState {
    override fun invoke(pre: SearchKeywordState) : SearchKeywordState {
        return pre.copy(keywordList = data?.keywordList)
    }
}
