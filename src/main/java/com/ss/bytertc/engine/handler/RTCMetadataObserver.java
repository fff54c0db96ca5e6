/*
 * Native-called metadata hooks: one receives bytes with a sender uid and timestamp, the other
 * supplies bytes for a timestamp.
 */
package com.ss.bytertc.engine.handler;

import org.webrtc.CalledByNative;

public class RTCMetadataObserver {
    @CalledByNative
    public void onMetadataReceived(byte[] data, String uid, long timestamp) {
        throw null;
    }

    @CalledByNative
    public byte[] onReadyToSendMetadata(long timestamp) {
        throw null;
    }
}
