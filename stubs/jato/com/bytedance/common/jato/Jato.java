// Stand-in for the Jato performance library's entry point: its native optimisations can't run
// here; it keeps only whether it was started in debug mode (not, until set).
package com.bytedance.common.jato;

public final class Jato {
    private static volatile boolean debug;

    private Jato() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
