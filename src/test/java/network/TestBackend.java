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
     * Runs the main looper until done holds (callbacks of the callback form arrive there); fails the
     * test if it does not hold within twenty seconds (tests may run on a loaded machine).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("what the test waits for did not come within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
