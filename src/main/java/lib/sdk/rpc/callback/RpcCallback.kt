/*
 * Re-exports the generic RPC callback here, keeping its type parameter open.
 */
package lib.sdk.rpc.callback

typealias RpcCallback<T> = app.rpc.invoke.callback.RpcCallback<T>
