// Stand-in for the pthread hook library's PthreadUtil: there is no native thread hook here, so the
// switches are only kept for whoever reads them.
package com.ss.android.ugc.bytex.pthread.base;

public final class PthreadUtil {
    private static volatile boolean enableHook;
    private static volatile boolean trimThreadWhenOom;

    private PthreadUtil() {
    }

    public static void setEnableHook(boolean enable) {
        enableHook = enable;
    }

    public static boolean isEnableHook() {
        return enableHook;
    }

    public static void setEnableTrimThreadWhenOom(boolean enable) {
        trimThreadWhenOom = enable;
    }

    public static boolean isEnableTrimThreadWhenOom() {
        return trimThreadWhenOom;
    }
}
