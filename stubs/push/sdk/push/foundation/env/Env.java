// Stand-in for the push SDK's Env: whether the SDK runs in debug mode.
package sdk.push.foundation.env;

public final class Env {
    public static boolean debug = false;

    private Env() {
    }
}
