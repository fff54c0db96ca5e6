/*
 * Static entry point of the client. It holds the configuration and global state, gives out one
 * ServiceFactory per service interface, and creates dynamic proxies whose calls go through
 * ProxyHandler. Listeners and transport callbacks are registered either on the shared config or on
 * one service's factory, each at most once per list. createClient, cancel and the first lookup of
 * a factory call checkInit, so config must be set before them.
 */
package app.rpc.invoke;

import app.rpc.invoke.callback.Listener;
import rpc.transport.TransportCallback;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RpcService {

    public static volatile RpcConfig config;
    public static volatile GlobalState global;
    /**
     * Guarded by synchronizing on the map itself in getServiceFactory.
     */
    public static Map<Class<?>, ServiceFactory> factories = new HashMap<>(4);

    /**
     * Requires global to be set even though the id is read through a static field of GlobalState.
     * Any value that is not an Integer reads as 0.
     */
    public static int getCurrentId() {
        Objects.requireNonNull(global);
        Object current = GlobalState.currentId.get();
        return current instanceof Integer ? ((Integer) current).intValue() : 0;
    }

    public static CallOptions getCurrentOptions() {
        Objects.requireNonNull(global);
        return GlobalState.currentOptions.get();
    }

    /**
     * With no classes, the listener goes into the config's shared list. Otherwise it goes into
     * each named service's factory, which is created if needed. Null classes are skipped, and a
     * listener already present is not added twice.
     */
    public static void addListener(Listener listener, Class<?>... clsArr) {
        if (clsArr.length == 0) {
            RpcConfig cfg = config;
            Objects.requireNonNull(cfg);
            synchronized (cfg.listeners) {
                if (!cfg.listeners.contains(listener)) {
                    cfg.listeners.add(listener);
                }
            }
        } else {
            for (Class<?> cls : clsArr) {
                if (cls != null) {
                    ServiceFactory sf = getServiceFactory(cls);
                    Objects.requireNonNull(sf);
                    synchronized (sf.listeners) {
                        if (!sf.listeners.contains(listener)) {
                            sf.listeners.add(listener);
                        }
                    }
                }
            }
        }
    }

    public static void addTransportCallback(TransportCallback callback) {
        if (callback != null) {
            RpcConfig cfg = config;
            Objects.requireNonNull(cfg);
            synchronized (cfg.transportCallbacks) {
                if (!cfg.transportCallbacks.contains(callback)) {
                    cfg.transportCallbacks.add(callback);
                }
            }
        }
    }

    /**
     * The handler gets the global state and the service's factory, created on first use. All
     * clients of one interface therefore share the listeners registered for it.
     */
    public static synchronized <T> T createClient(Class<T> service) {
        checkInit();

        return (T) Proxy.newProxyInstance(
                service.getClassLoader(),
                new Class[]{service},
                new ProxyHandler(service, global, getServiceFactory(service)));
    }

    /**
     * Looks up by the given object and stores the new entry cast to Class. A new factory is built
     * from the current config, after checkInit.
     */
    public static ServiceFactory getServiceFactory(Object clazz) {
        synchronized (factories) {
            ServiceFactory ret = factories.get(clazz);

            if (ret == null) {
                checkInit();
                ret = new ServiceFactory(config);
                factories.put((Class) clazz, ret);
            }

            return ret;
        }
    }

    /**
     * A request interceptor watches every call of every service before it is sent.
     */
    public static void addRequestInterceptor(Listener listener) {
        addListener(listener);
    }

    /**
     * A response interceptor sees the transport result of every call.
     */
    public static void addResponseInterceptor(TransportCallback callback) {
        addTransportCallback(callback);
    }

    /**
     * Registers into the same transport callback list as addResponseInterceptor.
     */
    public static void addResultInterceptor(TransportCallback callback) {
        addTransportCallback(callback);
    }

    /**
     * Cancels the call with this id if it is still running.
     */
    public static boolean cancel(int id) {
        checkInit();
        return global.cancel(id, false, null);
    }

    public static void checkInit() {
        if (config == null) {
            throw new RuntimeException("had you called RpcService.init(Application,RpcConfig)");
        }
    }
}
