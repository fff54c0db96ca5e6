/*
 * Runs blocking RPC actions on the IO dispatcher: one form suspends until the result or
 * RpcException arrives, the other launches in GlobalScope and reports to a callback.
 */
package com.zalvolia.android.ecp.ui.extension

import app.rpc.invoke.callback.RpcCallback
import com.bytedance.rpc.RpcException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 扩展Rpc请求，使其可以挂起等待结果
 *
 * @param T Rpc方法执行需要返回的结果类型
 * @param action Rpc方法执行过程
 * @return Rpc方法执行结果
 *
 */
suspend inline fun <T> executeSuspendRpc(crossinline action: () -> T): T =
    withContext(Dispatchers.IO) {
        // The action runs before suspension, so cancellation cannot interrupt it.
        suspendCancellableCoroutine {
            try {
                it.resume(action())
            } catch (e: RpcException) {
                e.printStackTrace()
                // Other exception types escape the block and propagate directly.
                it.resumeWithException(e)
            }
        }
    }

/**
 * 以Flow方式执行Rpc请求，成功时回调onSuccess，出现异常时作为RpcException回调onFailure
 */
inline fun <T> executeRpc(
    crossinline action: () -> T,
    callback: RpcCallback<T>
) = GlobalScope.launch {
    flow {
        emit(action())
    }.flowOn(Dispatchers.IO).catch {
        // Catches any upstream throwable; exceptions thrown by onSuccess are not caught here.
        callback.onFailure(RpcException.from(it))
    }.collect {
        // This runs on GlobalScope's default dispatcher, not IO.
        callback.onSuccess(it)
    }
}
