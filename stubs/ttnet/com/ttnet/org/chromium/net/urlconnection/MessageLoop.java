// Stand-in for TTNet's Cronet MessageLoop: only the switch that turns off its thread check (no
// Cronet message loop runs here).
package com.ttnet.org.chromium.net.urlconnection;

public final class MessageLoop {
    private static volatile boolean validThreadAssertDisabled;

    private MessageLoop() {
    }

    public static void disableVaildThreadAssert(boolean disable) {
        validThreadAssertDisabled = disable;
    }

    public static boolean isVaildThreadAssertDisabled() {
        return validThreadAssertDisabled;
    }
}
