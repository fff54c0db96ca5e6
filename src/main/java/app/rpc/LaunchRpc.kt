package app.rpc

import app.rpc.invoke.callback.RpcCallback
import com.bytedance.rpc.RpcException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Runs the Rpc action on the IO dispatcher within scope, then calls onSuccess with its result, or
 * onFailure with what it threw as an RpcException, in scope's own context.
 */
fun <T> launchRpc(
    scope: CoroutineScope,
    action: () -> T,
    callback: RpcCallback<T>
): Job = scope.launch {
    flow {
        emit(action())
    }.flowOn(Dispatchers.IO).catch {
        callback.onFailure(RpcException.from(it))
    }.collect {
        callback.onSuccess(it)
    }
}

/** [launchRpc] in this scope: [req] runs on the IO dispatcher, [callback] hears its outcome. */
@JvmName("launchRpcIn")
fun <T> CoroutineScope.launchRpc(req: () -> T, callback: RpcCallback<T>): Job = launchRpc(this, req, callback)
