/*
 * Gives app.rpc's RpcCallback a name in this package; both name one type.
 */
package common.core.rpc.callback

typealias RpcCallback<T> = app.rpc.invoke.callback.RpcCallback<T>
