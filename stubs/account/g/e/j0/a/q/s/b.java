// Stand-in for the sign-in SDK's service registry: a holds each service under its type.
package g.e.j0.a.q.s;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {
    public static final Map<Class<?>, Object> a = new ConcurrentHashMap<>();

    private b() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> type) {
        return (T) a.get(type);
    }
}
