/*
 * Reduces the outcome of a delete-attendee RPC to one boolean for the listener: true only for a
 * non-null response whose base response holds the ErrCode.Success status, and false otherwise.
 */
package app.calendar.callback

import app.rpc.invoke.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.DeleteAttendeeResp
import com.zalvolia.android.ecp.model.ErrCode

class DeleteAttendeeCallback(val listener: (isSuccess: Boolean) -> Unit) : RpcCallback<DeleteAttendeeResp> {

    override fun onSuccess(res: DeleteAttendeeResp?) {
        // If PatchProxy reports the call as supported, the method returns at once and the listener
        // is not invoked.
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3173).isSupported) {
            return
        }
        val baseResp = res?.baseResp
        if (res != null && baseResp != null && baseResp.statusCode == ErrCode.Success.value) {
            listener.invoke(true)
        } else {
            listener.invoke(false)
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3174).isSupported) {
            return
        }
        // The listener hears false before the stack trace is printed.
        listener.invoke(false)
        error.printStackTrace()
    }
}
