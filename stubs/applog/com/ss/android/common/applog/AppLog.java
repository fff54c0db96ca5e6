// Stand-in for the analytics SDK's AppLog (its engine and device registration can't be had here,
// so the first-commit copy of this class stays out of the build). Without a device registration
// server no server device id is ever assigned: r() answers null until one is set.
package com.ss.android.common.applog;

public final class AppLog {
    private static volatile String serverDeviceId;

    private AppLog() {
    }

    /** The server device id, null while the device is not registered. */
    public static String r() {
        return serverDeviceId;
    }

    public static void setServerDeviceId(String deviceId) {
        serverDeviceId = deviceId;
    }
}
