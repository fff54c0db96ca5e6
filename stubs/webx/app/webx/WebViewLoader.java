// Stand-in for the webx loader: modules of services registered per container type and namespace.
// Adding a module builds its services into the container registry and tells the module's
// initializers that the link module is ready. No web engine is loaded.
package app.webx;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.link.ResponseState;
import app.link.network.api.response.LinkResponseState;

public final class WebViewLoader {
    public static volatile Context appContext;
    public static volatile Environment environment;
    private static final Map<String, Factory> modules = new ConcurrentHashMap<>();

    private WebViewLoader() {
    }

    /** Told of the loader's states; the link state means the link module may start. */
    public interface StateListener {
        void onStateChanged(ResponseState state);
    }

    public interface Environment {
    }

    public static class DefaultEnvironment implements Environment {
    }

    /** Lets a module name the services and initializers of its container. */
    public abstract static class AttendeeListBinding {
        public abstract void configure(Factory factory);
    }

    public static final class Factory {
        public final List<Class<?>> services = new ArrayList<>();
        public final List<StateListener> initializers = new ArrayList<>();

        public void addService(Class<?> service) {
            services.add(service);
        }
    }

    /** The module added for this container type in this namespace, null before it is added. */
    @SuppressWarnings("unchecked")
    public static <T> Factory getService(String namespace, Class<T> containerType) {
        return modules.get(namespace + "/" + containerType.getName());
    }

    public static void addModule(String namespace, Class<?> containerType, AttendeeListBinding binding) {
        Factory factory = new Factory();
        binding.configure(factory);
        modules.put(namespace + "/" + containerType.getName(), factory);
        ContainerRegistry registry = ContainerRegistry.get(containerType);
        for (Class<?> service : factory.services) {
            registry.addService(service);
        }
        LinkResponseState ready = new LinkResponseState();
        for (StateListener listener : factory.initializers) {
            listener.onStateChanged(ready);
        }
    }
}
