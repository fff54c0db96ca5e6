// Stand-in for the analytics SDK's AppLog (its engine and device registration can't be had here,
// so the first-commit copy of this class stays out of the build). Without a device registration
// server no server device id is ever assigned: r() answers null until one is set.
package com.ss.android.common.applog;

public final class AppLog {
    private static volatile String serverDeviceId;
    private static volatile String userId;
    /** The current session, one per process start. */
    public static final String sessionId = java.util.UUID.randomUUID().toString();

    private AppLog() {
    }

    /** The server device id, null while the device is not registered. */
    public static String r() {
        return serverDeviceId;
    }

    public static void setServerDeviceId(String deviceId) {
        serverDeviceId = deviceId;
    }

    /** Sets the signed-in user's id. */
    public static void E(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** Puts the ids the log knows (device, user, session) into params. */
    public static void q(java.util.Map<String, String> params) {
        if (serverDeviceId != null) {
            params.put("device_id", serverDeviceId);
        }
        if (userId != null) {
            params.put("user_id", userId);
        }
        params.put("session_id", sessionId);
    }
}
