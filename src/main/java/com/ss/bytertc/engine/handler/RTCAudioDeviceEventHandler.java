/*
 * Receives audio volume callbacks from native code; the loopback callback ignores its value.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;

import org.webrtc.CalledByNative;

public class RTCAudioDeviceEventHandler {
    @CalledByNative
    public void OnLoopbackAudioVolumeIndication(int volume) {
    }

    @CalledByNative
    public void onRecordingAudioVolumeIndication(int volume) {
        // Reading this static field initializes RTCEngineImpl if needed, which runs its library
        // loading block.
        boolean loaded = RTCEngineImpl.libraryLoaded;
        throw null;
    }
}
