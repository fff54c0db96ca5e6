// Stand-in for the push SDK's ServiceRegistry: the push framework's switches.
package app.framework.api;

public class ServiceRegistry {
    /** Whether the push receivers are to be turned off; they stay on. */
    public boolean shouldDisable() {
        return false;
    }
}
