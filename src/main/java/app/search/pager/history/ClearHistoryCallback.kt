/*
 * Handles the reply to the clear-history request. On success it empties the keyword state in
 * SearchKeyViewModel through ClearSearchHistoryReducer and shows a success toast. On failure it
 * shows a failure toast and prints the stack trace, and leaves the state as it was.
 */
package app.search.pager.history

import lib.core.rpc.callback.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.DeleteSearchRecordResp
import com.zalvolia.android.ecp.search.impl.vm.ClearSearchHistoryReducer
import com.zalvolia.android.ecp.search.impl.vm.SearchKeyViewModel
import com.zalvolia.android.ecp.ui.toast.CenterToast

/**
 *
 * 清空搜索记录 Rpc Callback
 *
 */
class ClearHistoryCallback(val viewModel: SearchKeyViewModel) : RpcCallback {
    override fun onSuccess(result: Any?) {
        // The cast accepts a null result, and the response is passed only to the proxy, not read
        // for status.
        val resp: DeleteSearchRecordResp? = result as DeleteSearchRecordResp?
        if (PatchProxy.proxy(
                arrayOf(resp),
                this,
                null,
                false,
                14296
            ).isSupported) {
            return
        }
        // The state is cleared on any success reply, whatever status the response body carries.
        viewModel.updateState(ClearSearchHistoryReducer)
        CenterToast.showTopToast("清空搜索记录成功")
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(
                arrayOf(error),
                this,
                null,
                false,
                14297
            ).isSupported) {
            return
        }
        CenterToast.showTopToast("清空搜索记录失败")
        error.printStackTrace()
    }
}
