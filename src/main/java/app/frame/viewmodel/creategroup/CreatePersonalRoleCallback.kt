/*
 * Adapts the create-role RPC callback to a suspended caller. The continuation resumes with true
 * when the response carries the Success status code. It resumes with false on an RpcException or
 * any other status code, so the awaiting code gets a Boolean and never an exception from this
 * callback. Each branch that runs past the proxy check resumes once.
 */
package app.frame.viewmodel.creategroup

import app.rpc.invoke.callback.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.CreatePersonRoleResp
import com.zalvolia.android.ecp.model.ErrCode
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class CreatePersonalRoleCallback(
    val continuation: CancellableContinuation<Boolean>
) : RpcCallback<CreatePersonRoleResp> {

    override fun onFailure(error: RpcException) {
        // On a supported proxy result the continuation is not resumed here.
        if (PatchProxy.proxy(arrayOf<Any?>(error), this, null, false, 12661).isSupported) {
            return
        }
        LogDelegator.i("CreatePersonalVersionViewModel", "createRole fail, errorCode ${error.code}, errorMessage ${error.message}")
        continuation.resumeWith(Result.success(false))
    }

    override fun onSuccess(response: CreatePersonRoleResp) {
        val resp = response as CreatePersonRoleResp
        if (PatchProxy.proxy(arrayOf<Any?>(resp), this, null, false, 12660).isSupported) {
            return
        }
        if (resp.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i("CreatePersonalVersionViewModel", "createRole success")
            continuation.resumeWith(Result.success(true))
        } else {
            LogDelegator.i("CreatePersonalVersionViewModel", "createRole fail, errorCode ${resp.baseResp.statusCode}, errorMessage ${resp.baseResp.statusMessage}")
            continuation.resumeWith(Result.success(false))
        }
    }
}
