package com.bytedance.privacy.toolkit.utils;

/**
 * Keeps the last privacy-sensitive call the strategy check saw, for the log.
 */
public final class InfoMon {
    private static volatile String lastCall;

    private InfoMon() {
    }

    public static void setCallInfo(String className, String methodName, String args, String stack,
            int apiId, int scene) {
        lastCall = className + "." + methodName + " api=" + apiId + " scene=" + scene;
        LogPrint.i(lastCall);
    }

    public static String getLastCall() {
        return lastCall;
    }
}
