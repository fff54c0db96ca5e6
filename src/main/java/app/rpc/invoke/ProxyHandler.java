/*
 * Turns each call on a service proxy into a sent request. Object methods such as toString run on
 * the handler itself; any other method gets its cached metadata, a new Invocation holding this
 * thread's pending CallOptions, and CommonParams of its own. Listeners may reject the call before
 * GlobalState builds the request, which is then sent blocking or through the callback.
 */
package app.rpc.invoke;

import app.rpc.invoke.callback.Listener;
import app.rpc.invoke.callback.RpcCallback;
import com.bytedance.rpc.RpcException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The handler behind a service client (RpcService.createClient): every call of a service method
 * becomes an Invocation that GlobalState sends. With an RpcCallback argument the call returns at
 * once and the callback gets the result; without one it blocks and returns the result, or throws
 * the RpcException.
 */
public class ProxyHandler implements InvocationHandler {
    private final Class<?> service;
    private final GlobalState global;
    private final ServiceFactory factory;

    public ProxyHandler(Class<?> service, GlobalState global, ServiceFactory factory) {
        this.service = service;
        this.global = global;
        this.factory = factory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object's methods run on this handler and are never sent as requests.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // A method without parameters arrives with null args.
        Object[] callArgs = args == null ? new Object[0] : args;
        MethodMeta meta = factory.getMeta(service, method);
        meta.getFilteredAnnotations();
        RpcCallback callback = meta.callbackIndex >= 0 ? (RpcCallback) callArgs[meta.callbackIndex] : null;
        Invocation invocation = new Invocation(factory, meta, callArgs, callback, meta.callbackType);
        // Takes this thread's pending options and clears them, so they apply to this call only.
        invocation.options = GlobalState.currentOptions.get();
        GlobalState.currentOptions.remove();
        GlobalState.currentId.set(invocation.id);

        CallContext ctx = new CallContext(invocation);
        CommonParams params = factory.newCallParams(meta);
        Object[] requestArgs = callArgs;
        if (callback != null) {
            // Listeners see the arguments without the callback.
            requestArgs = new Object[callArgs.length - 1];
            meta.copyArgsExcluding(callArgs, requestArgs, meta.callbackIndex);
        }
        for (Listener listener : factory.allListeners()) {
            if (!listener.onRequest(service, method, requestArgs, params, invocation.getOperation())) {
                RpcException error = new RpcException(RpcException.CODE_REJECTED, "request rejected by " + listener);
                // A rejection is thrown in the blocking form and handed to the callback, on the
                // calling thread, in the callback form.
                if (callback == null) {
                    throw error;
                }
                callback.onFailure(error);
                return null;
            }
        }
        ctx.request = global.buildRequest(invocation, params);
        if (callback != null) {
            global.enqueue(ctx);
            return null;
        }
        return global.execute(ctx);
    }
}
