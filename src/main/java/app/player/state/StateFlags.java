/*
 * Holds a volatile process-wide switch and a volatile current session string, both shared across
 * threads.
 */
package app.player.state;

public class StateFlags {
    public static volatile boolean enabled = false;
    public static volatile String currentSession = "";
}
