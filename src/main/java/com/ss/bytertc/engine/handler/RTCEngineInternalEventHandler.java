/*
 * Receives internal engine notifications from native code, such as channel type, ICE mux, address
 * changes and three system log values; every handler here has an empty body.
 */
package com.ss.bytertc.engine.handler;

import org.webrtc.CalledByNative;

public class RTCEngineInternalEventHandler {
    @CalledByNative
    public void onChannelTypeChanged(boolean enabled) {
    }

    @CalledByNative
    public void onConfigAddrChanged(String address) {
    }

    @CalledByNative
    public void onPeerConnectionICEMux(boolean enabled) {
    }

    @CalledByNative
    public void onSignalingAddrChanged(String address) {
    }

    @CalledByNative
    public void onSystemInfoLog(double first, double second, double third) {
    }
}
