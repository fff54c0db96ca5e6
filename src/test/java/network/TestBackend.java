package network;

import android.os.Looper;


import app.rpc.invoke.RpcService;
import com.bytedance.edu.config.api.network.ITTNetworkInitTaskHook;
import com.bytedance.news.common.service.manager.ServiceManager;
import ecp.backend.BackendServer;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests of any part: starts the backend stand-in on loopback, points the app's hosts at it and
 * runs the network init hook that sets up the RPC stack (as the network init task does at start).
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.launch();
        if (RpcService.config == null) {
            ITTNetworkInitTaskHook hook = ServiceManager.getService(ITTNetworkInitTaskHook.class);
            hook.beforeInit();
            hook.afterInit();
        }
        return server;
    }

    /**
     * Runs the main looper until done holds (callbacks of the callback form arrive there), at most
     * ten seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
