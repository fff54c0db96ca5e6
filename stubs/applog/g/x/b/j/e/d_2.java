// Stand-in for the analytics SDK's event dispatcher (a() its single thread).
package g.x.b.j.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static d_2 a() {
        return INSTANCE;
    }
}
