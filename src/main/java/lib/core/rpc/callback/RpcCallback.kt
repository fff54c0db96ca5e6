/*
 * Names the RPC callback here, with its result type fixed to Any?.
 */
package lib.core.rpc.callback

typealias RpcCallback = app.rpc.invoke.callback.RpcCallback<Any?>
