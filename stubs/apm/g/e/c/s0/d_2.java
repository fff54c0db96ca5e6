// Stand-in for the APM SDK's thread pool holder (a the executor).
package g.e.c.s0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public final ExecutorService a = Executors.newSingleThreadExecutor();

    public static d_2 a() {
        return INSTANCE;
    }
}
