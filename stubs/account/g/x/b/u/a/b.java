// Stand-in for the sign-in SDK's component registry: b(type, component) registers a component.
package g.x.b.u.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    private static final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private b() {
    }

    public static void b(Class<?> type, Object component) {
        components.put(type, component);
    }
}
