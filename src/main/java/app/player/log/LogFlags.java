/*
 * Holds one process-wide switch, off by default, kept volatile so writes are visible across
 * threads.
 */
package app.player.log;

public class LogFlags {
    public static volatile boolean enabled = false;
}
