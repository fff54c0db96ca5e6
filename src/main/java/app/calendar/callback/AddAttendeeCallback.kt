/*
 * Reduces the outcome of an add-attendee RPC to one boolean for the listener: true only for a
 * non-null response whose base response holds the ErrCode.Success status, and false for any other
 * response and for transport failures.
 */
package app.calendar.callback

import app.rpc.invoke.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.AddAttendeeResp
import com.zalvolia.android.ecp.model.ErrCode

class AddAttendeeCallback(val listener: (isSuccess: Boolean) -> Unit) : RpcCallback<AddAttendeeResp> {

    override fun onSuccess(res: AddAttendeeResp?) {
        // If PatchProxy reports the call as supported, the method returns at once and the listener
        // gets nothing from it.
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3148).isSupported) {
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
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3149).isSupported) {
            return
        }
        listener.invoke(false)
        error.printStackTrace()
    }
}
