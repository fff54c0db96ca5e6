/*
 * Builds a default-constructed delete-search-record request, sends it through the account service
 * when invoked, and returns that service's response unchanged.
 */
package com.zalvolia.android.ecp.search.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.DeleteSearchRecordReq
import com.zalvolia.android.ecp.model.DeleteSearchRecordResp

object ClearSearchHistoryFetcher : () -> DeleteSearchRecordResp {
    override fun invoke(): DeleteSearchRecordResp {
        val request = DeleteSearchRecordReq()
        return IMApi.IMApiHelper.getAccountService().deleteSearchRecord(request)
    }
}
