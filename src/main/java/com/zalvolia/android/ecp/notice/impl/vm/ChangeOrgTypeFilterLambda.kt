/*
 * Reducer that copies the notice list state with orgType replaced by the constructor's type.
 */
package com.zalvolia.android.ecp.notice.impl.vm

import app.notice.list.NoticeListState

class ChangeOrgTypeFilterLambda(private val type: Int) : (NoticeListState) -> NoticeListState {
    override fun invoke(state: NoticeListState): NoticeListState {
        return state.copy(orgType = type)
    }
}
