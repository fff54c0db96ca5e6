// Stand-in for the analytics SDK's device info cache: b() clears it before the log starts.
package g.x.b.j.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class u {
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    private u() {
    }

    public static void b() {
        cache.clear();
    }
}
