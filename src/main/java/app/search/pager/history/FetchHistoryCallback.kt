/*
 * Handles the reply to the search-history fetch. A success feeds the response to
 * SearchKeyViewModel through SearchKeyListReducer. Success and failure both report a
 * "net_query_time" event with the same fields: elapsed time, status code, message, query path and
 * page. startTime must be a System.currentTimeMillis reading taken when the request went out.
 */
package app.search.pager.history

import lib.core.rpc.callback.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.GetSearchRecordResp
import com.zalvolia.android.ecp.monitor.api.EcpTrackDelegate
import com.zalvolia.android.ecp.monitor.api.reportEventOrDefault
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyListReducer
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel
import org.json.JSONObject

/**
 *
 * 获取搜索记录 Rpc Callback
 *
 */
class FetchHistoryCallback(
    val viewModel: SearchKeyViewModel,
    val startTime: Long
) : RpcCallback {
    override fun onSuccess(result: Any?) {
        val resp: GetSearchRecordResp? = result as GetSearchRecordResp?
        if (PatchProxy.proxy(
                arrayOf(resp),
                this,
                null,
                false,
                14300
            ).isSupported) {
            return
        }
        // A null response is passed on to the reducer as is.
        viewModel.updateState(SearchKeyListReducer(resp))
        EcpTrackDelegate.reportEventOrDefault(
            "net_query_time",
            JSONObject().apply {
                // Example: startTime 1000 and a reply at 1350 report a duration of 350 ms.
                put("duration", System.currentTimeMillis() - startTime)
                // A missing response or baseResp reports -1. A null message leaves status_message
                // out, because JSONObject.put with null removes the key.
                put("status_code", resp?.baseResp?.statusCode ?: -1)
                put("status_message", resp?.baseResp?.statusMessage)
                put("query_url", "/api/v1/client_platform/search_record/get")
                put("page", "//global_search")
            }
        )
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(
                arrayOf(error),
                this,
                null,
                false,
                14301
            ).isSupported) {
            return
        }
        // The stack trace is printed before the event is sent, so it is printed even if reporting
        // fails.
        error.printStackTrace()
        EcpTrackDelegate.reportEventOrDefault(
            "net_query_time",
            JSONObject().apply {
                put("duration", System.currentTimeMillis() - startTime)
                // On failure the code and message come from the RpcException, so both outcomes
                // fill the same event fields.
                put("status_code", error.code)
                put("status_message", error.localizedMessage)
                put("query_url", "/api/v1/client_platform/search_record/get")
                put("page", "//global_search")
            }
        )
    }
}
