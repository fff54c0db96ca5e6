// Stand-in for the RTC engine SDK's RTCEngine, the engine's entry point: only the native library
// loader that the app may set before the engine's classes load. The engine itself (rooms, audio
// devices, streams) is a device engine and is not rebuilt; with no loader set, the engine's
// library is loaded by name, which fails on this host, and the engine stays unloaded.
package com.ss.bytertc.engine;

public abstract class RTCEngine {
    public static Object libraryLoader;
}
