/*
 * Reports a share-event RPC outcome to an optional ActionCallback and then calls clearSelection on
 * the view model on every path: status 0, another status, or a transport failure. Status 0 goes to
 * onSuccess, other responses go to onFail with their code and message, and an RpcException goes to
 * onError after a debug log.
 */
package app.calendar.callback

import android.util.Log
import app.rpc.invoke.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import com.zalvolia.android.ecp.model.ShareEventResp

class ShareEventCallback(val listener: DayEventDetailViewModel.ActionCallback?, val viewModel: DayEventDetailViewModel) : RpcCallback<ShareEventResp> {

    override fun onSuccess(res: ShareEventResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3203).isSupported) {
            return
        }
        val baseResp = res?.baseResp
        if (res != null && baseResp != null && baseResp.statusCode == 0) {
            listener?.onSuccess()
            viewModel?.clearSelection()
        } else {
            // A null response or base response gives code -1.
            listener?.onFail(res?.baseResp?.statusCode ?: -1,
                res?.baseResp?.statusMessage)
            viewModel?.clearSelection()
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3204).isSupported) {
            return
        }
        Log.d("DayEventDetailViewModel", "shareEvent fail: ${error.message}")
        listener?.onError(error.message)
        viewModel?.clearSelection()
    }
}
