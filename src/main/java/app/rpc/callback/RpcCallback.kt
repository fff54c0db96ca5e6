package app.rpc.callback

/**
 * The callback form's callback, under the name part of the callers import it by.
 */
typealias RpcCallback<T> = app.rpc.invoke.callback.RpcCallback<T>
