/*
 * Turns a callback-style RPC call into a coroutine result. The one continuation it holds is
 * resumed with the response on success, or with the RpcException on failure, so the suspended
 * caller wakes up either with a value or with a thrown error.
 */
package com.zalvolia.android.ecp.contact.impl

import app.rpc.invoke.callback.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.CheckUserMultiRoleResp
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result
import kotlin.coroutines.resumeWithException

class CheckUserMultiRoleCallback(private val continuation: CancellableContinuation<CheckUserMultiRoleResp>) :
    RpcCallback<CheckUserMultiRoleResp> {


    override fun onSuccess(response: CheckUserMultiRoleResp?) {
        val checkUserMultiRoleResp = response as CheckUserMultiRoleResp
        // When PatchProxy reports the call as supported, the method returns without resuming, so
        // the continuation stays suspended.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    checkUserMultiRoleResp
                ), this, null, false, 6108
            ).isSupported
        ) return

        continuation.resumeWith(
            Result.success(
                checkUserMultiRoleResp
            )
        )
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    error
                ), this, null, false, 6109
            ).isSupported
        ) return

        continuation.resumeWithException(error)
    }
}
