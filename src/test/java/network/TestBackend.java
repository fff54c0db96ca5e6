package network;

import android.os.Looper;


import ecp.backend.BackendServer;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests of any part: starts the backend stand-in on loopback and points the app's hosts at it
 * (the app's start has set up the RPC stack in its network init task).
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static BackendServer start() throws Exception {
        return BackendServer.launch();
    }

    /**
     * Runs the main looper until done holds (callbacks of the callback form arrive there), at most
     * twenty seconds (tests may run on a loaded machine).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
