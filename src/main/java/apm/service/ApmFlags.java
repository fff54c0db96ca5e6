/*
 * Global static state for feature flags: bit tests against one mask, bit updates to another, plus
 * an init marker and preferences handle.
 */
package apm.service;

import android.content.SharedPreferences;

public class ApmFlags {
    public static int enabledFlags;
    public static int flags;
    public volatile static boolean initialized;
    public static long timeoutMs = 16408L;

    public static SharedPreferences prefs;
    
    public static boolean isFlagEnabled(int next) {
        // True when any bit of the argument is set in enabledFlags, e.g. 6 & 4 is nonzero.
        return (next & enabledFlags) != 0;
    }
    
    /**
     * Sets or clears the given bits in flags, e.g. flags 6 with setFlag(4, false) becomes 2.
     */
    public static void setFlag(int flag, boolean enabled) {
        int i;
        if (enabled) {
            i = flag | flags;
        } else {
            i = (~flag) & flags;
        }
        flags = i;
    }
}
