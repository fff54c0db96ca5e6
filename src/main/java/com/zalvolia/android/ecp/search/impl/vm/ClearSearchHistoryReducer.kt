/*
 * Clears the keyword history by returning a copy of the given state with keywordList set to null.
 */
package com.zalvolia.android.ecp.search.impl.vm

import app.search.pager.history.SearchKeywordState

object ClearSearchHistoryReducer : (SearchKeywordState) -> SearchKeywordState {
    override fun invoke(pre: SearchKeywordState) : SearchKeywordState {
        return pre.copy(keywordList = null)
    }
}
