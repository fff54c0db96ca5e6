// Stand-in for the webx container registry: the service instances of each container type.
package app.webx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.webx.service.core.CoreServiceImpl;
import app.webx.service.core.ICoreService;
import app.webx.service.web.IWebService;
import app.webx.service.web.WebServiceImpl;

public final class ContainerRegistry {
    private static final Map<Class<?>, ContainerRegistry> registries = new ConcurrentHashMap<>();
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ContainerRegistry get(Class<?> containerType) {
        return registries.computeIfAbsent(containerType, type -> new ContainerRegistry());
    }

    void addService(Class<?> service) {
        if (service == ICoreService.class) {
            services.put(service, new CoreServiceImpl());
        } else if (service == IWebService.class) {
            services.put(service, new WebServiceImpl());
        }
    }
}
