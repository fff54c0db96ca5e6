/*
 * Fetches the stored search keywords by sending a default-constructed record request to the
 * account service and returning its response unchanged.
 */
package com.zalvolia.android.ecp.search.impl.vm

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.GetSearchRecordReq
import com.zalvolia.android.ecp.model.GetSearchRecordResp

object SearchKeyListFetcher : () -> GetSearchRecordResp {
    override fun invoke(): GetSearchRecordResp {
        val request = GetSearchRecordReq()
        return IMApi.IMApiHelper.getAccountService().getSearchRecord(request)
    }
}
