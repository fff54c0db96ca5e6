/*
 * Gives each service its method metadata, built once per Method and then cached, and builds each
 * call's CommonParams from the service's own. A call's listeners are the config's followed by the
 * service's.
 */
package app.rpc.invoke;

import app.rpc.invoke.callback.Listener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one service interface shares among its calls: its listeners, its parameters and the parsed
 * metadata of its methods.
 */
public class ServiceFactory {
    public final RpcConfig config;
    public final List<Listener> listeners = new ArrayList<>();
    public final CommonParams params;
    private final Map<Method, MethodMeta> metas = new HashMap<>();

    public ServiceFactory(RpcConfig config) {
        this.config = config;
        this.params = new CommonParams(config);
    }

    public MethodMeta getMeta(Class<?> service, Method method) {
        // Locked so that concurrent first calls of a method build and store one MethodMeta.
        synchronized (metas) {
            MethodMeta meta = metas.get(method);
            if (meta == null) {
                meta = new MethodMeta(service, method);
                metas.put(method, meta);
            }
            return meta;
        }
    }

    /**
     * The parameters of one call: a copy of the service's, set for the method's serialize form.
     */
    public CommonParams newCallParams(MethodMeta meta) {
        // Each call gets a new CommonParams; includeCommon and serializeType come from the
        // method's metadata, and each of the common, business and body maps is filled from the
        // service's map by copyParams, once with 1 and then once with 0.
        CommonParams call = new CommonParams(config);
        call.includeCommon = meta.useCommonParams;
        call.serializeType = meta.serializeType;
        call.copyParams(params.commonMap, call.commonMap, 1);
        call.copyParams(params.commonMap, call.commonMap, 0);
        call.copyParams(params.bizMap, call.bizMap, 1);
        call.copyParams(params.bizMap, call.bizMap, 0);
        call.copyParams(params.bodyMap, call.bodyMap, 1);
        call.copyParams(params.bodyMap, call.bodyMap, 0);
        return call;
    }

    public List<Listener> allListeners() {
        // Config listeners come first, so they are asked before the service's own; each list is
        // copied under its lock, and callers get a new list they may walk without locking.
        List<Listener> all = new ArrayList<>();
        synchronized (config.listeners) {
            all.addAll(config.listeners);
        }
        synchronized (listeners) {
            all.addAll(listeners);
        }
        return all;
    }
}
