// Stand-in for the alive monitor SDK's StartType: the kinds of component start it watches, each by
// the name of the system service method (IActivityManager / IActivityTaskManager) that makes it.
package com.ss.alive.monitor.model;

public enum StartType {
    START_SERVICE("startService"),
    BIND_SERVICE("bindService"),
    PROVIDER_GET_TYPE("getProviderMimeType"),
    PROVIDER_QUERY("getContentProvider"),
    SEND_BROADCAST("broadcastIntent"),
    START_ACTIVITY("startActivity");

    public final String methodName;

    StartType(String methodName) {
        this.methodName = methodName;
    }
}
