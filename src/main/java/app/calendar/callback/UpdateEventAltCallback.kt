/*
 * Turns the answer of an update-event RPC into calls on an optional view-model callback. A success
 * status code gives onSuccess, any other status gives onFail, and a transport failure gives
 * onError with the exception message.
 */
package app.calendar.callback

import app.rpc.callback.RpcCallback
import app.animation.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventViewModel.SimpleCallback
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.UpdateEventResp

class UpdateEventAltCallback(
    private val viewModelCallback: SimpleCallback?
) : RpcCallback<UpdateEventResp> {

    override fun onSuccess(host: UpdateEventResp) {
        LogDelegator.d("CreateEventViewModel", "updateEvent ${host.toJsonSafe()}")
        if (host.baseResp?.statusCode == ErrCode.Success.value) {
            viewModelCallback?.onSuccess()
        } else {
            // A missing base response reports code -1 and a null message.
            viewModelCallback?.onFail(
                host.baseResp?.statusCode ?: -1,
                host.baseResp?.statusMessage
            )
        }
    }

    override fun onFailure(host: RpcException) {
        viewModelCallback?.onError(host.message)
    }
}
