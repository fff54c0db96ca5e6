package network;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.rpc.invoke.GlobalState;
import app.rpc.invoke.RpcConfig;
import app.rpc.invoke.RpcService;
import com.bytedance.rpc.transport.TTNetTransportClientFactory;
import com.zalvolia.android.ecp.network.ttnet.AppNetConst;
import ecp.backend.BackendServer;
import lib.base.rpc.RpcSettings;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests of any part: starts the backend stand-in on loopback and points the app's hosts at it.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.launch();
        if (RpcService.config == null) {
            RpcSettings.Builder builder = new RpcSettings.Builder();
            builder.baseUrl = AppNetConst.INSTANCE.getBaseUrl();
            RpcService.config = new RpcConfig((Application) ApplicationProvider.getApplicationContext(), new RpcSettings(builder));
            RpcService.global = new GlobalState(RpcService.config);
            new TTNetTransportClientFactory();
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
