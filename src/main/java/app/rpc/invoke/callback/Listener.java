package app.rpc.invoke.callback;

import app.rpc.invoke.CommonParams;
import com.bytedance.rpc.RpcException;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Watches the calls of the services it is registered for (RpcService.addListener) or of all
 * services (RpcService.addRequestInterceptor / addResponseInterceptor). onRequest returning false
 * stops the call before it is sent; onResponse returning false turns the result into an error.
 */
public interface Listener {
    default boolean onRequest(Class<?> service, Method method, Object[] args, CommonParams params, String operation) {
        return true;
    }

    default boolean onResponse(Class<?> service, Method method, Object result, ThreadLocal<?> options,
                               Map<String, String> headers, String operation) {
        return true;
    }

    default void onError(Class<?> service, Method method, RpcException error, String operation) {
    }
}
