// Stand-in for the push SDK's ServiceProvider: hands out the push framework's services.
package app.framework.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceProvider() {
    }

    /** One instance of each service class, made on first use. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) services.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
