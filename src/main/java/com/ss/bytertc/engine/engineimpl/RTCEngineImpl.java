/*
 * Loads the engine's native libraries when the class is first initialized and reports the result
 * to the shared loadListener under the name volcenginertc. Success is kept in libraryLoaded for
 * other classes to read. A configured RTCEngine.libraryLoader loads all three libraries; without
 * one, DownloadStatusHelper does. The class also exposes static hooks called from native code and
 * a three-value State enum.
 */
package com.ss.bytertc.engine.engineimpl;

import android.annotation.SuppressLint;
import android.util.Log;

import com.ss.bytertc.engine.RTCEngine;

import app.sdk.base.runtime.library.DownloadStatusHelper;
import app.sdk.core.api.ResultCallback;
import app.sdk.core.api.loader.DefaultLibraryLoader;
import app.sdk.core.api.loader.Factory;
import app.sdk.core.api.logging.RemoteLogger;

import org.webrtc.CalledByNative;

@SuppressLint({"DefaultLocale"})
public class RTCEngineImpl extends ResultCallback {
    public static Factory loadListener = new Factory();
    public static boolean libraryLoaded = false;

    public enum State {
        IDLE,
        IN_ROOM,
        DESTORY
    }

    @CalledByNative
    public static String getRtcPackageName() {
        return "";
    }

    @CalledByNative
    public static void httpGetAsync(String url, int i, int i2, int i3) {
        Log.d("bytertc", "native http client has not been init!");
    }

    @CalledByNative
    public static void httpPostAsync(String url, String body, int i, int i2, int i3) {
        Log.d("bytertc", "native http client has not been init!");
    }

    static {
        if (libraryLoaded) {
            RemoteLogger.info("RtcNativeLibraryLoaderListener", "onLoadAlready : volcenginertc");
        } else if (RTCEngine.libraryLoader != null) {
            // Starts true and is ANDed with each load result. The right side of &= is always
            // evaluated, so all three loads run even after one fails. For example, results true,
            // false, true leave it false, and onLoadError fires.
            libraryLoaded = true;
            // The configured loader must be a DefaultLibraryLoader, or this cast throws during
            // class initialization.
            DefaultLibraryLoader libraryLoader = (DefaultLibraryLoader) RTCEngine.libraryLoader;
            libraryLoaded &= libraryLoader.load("bytenn");
            libraryLoaded &= libraryLoader.load("byteaudio");
            libraryLoaded &= libraryLoader.load("volcenginertc");
            if (libraryLoaded) {
                loadListener.onLoadSuccess("volcenginertc");
            } else {
                loadListener.onLoadError("volcenginertc");
            }
        } else {
            // If any load throws UnsatisfiedLinkError, the loads after it are skipped and
            // libraryLoaded stays false.
            try {
                DownloadStatusHelper.loadLibrary("bytenn");
                DownloadStatusHelper.loadLibrary("byteaudio");
                DownloadStatusHelper.loadLibrary("volcenginertc");
                libraryLoaded = true;
                loadListener.onLoadSuccess("volcenginertc");
            } catch (UnsatisfiedLinkError e2) {
                RemoteLogger.error("RtcEngineImpl", "Failed to load native library: volcenginertc", e2);
                loadListener.onLoadError("volcenginertc");
            }
        }
    }
}
