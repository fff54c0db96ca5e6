package app.sdk.deeplink.core.service;

import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The deeplink SDK's services (network, executor, clipboard), registered by the host through
 * DeepLinkDependAbility.Builder.withService. Without a registered executor the default one runs
 * tasks on the shared pool.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T, K extends T> void register(Class<T> interfaceClass, K service) {
        if (interfaceClass != null && service != null) {
            services.put(interfaceClass, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> interfaceClass) {
        Object service = services.get(interfaceClass);
        if (service == null && interfaceClass == IExecutor.class) {
            service = IExecutor.DEFAULT;
        }
        return (T) service;
    }
}
