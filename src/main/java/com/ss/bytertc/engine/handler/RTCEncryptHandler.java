/*
 * Native-called hooks that receive byte payloads for encryption and decryption, each logging a
 * debug message under one shared tag.
 */
package com.ss.bytertc.engine.handler;

import app.sdk.core.api.logging.RemoteLogger;

import org.webrtc.CalledByNative;

public class RTCEncryptHandler {
    @CalledByNative
    public byte[] onDecryptData(byte[] data) {
        RemoteLogger.debug("RtcEngineEncryptHandler", "onDecryptData...");
        return null;
    }

    @CalledByNative
    public byte[] onEncryptData(byte[] data) {
        RemoteLogger.debug("RtcEngineEncryptHandler", "onEncryptData...");
        return null;
    }
}
