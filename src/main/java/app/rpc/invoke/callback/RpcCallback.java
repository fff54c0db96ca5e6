package app.rpc.invoke.callback;

import com.bytedance.rpc.RpcException;

/**
 * The callback form of a service call: the last parameter of a service method. The result or the
 * error arrives on the main thread.
 */
public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(RpcException error);
}
