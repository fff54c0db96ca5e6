// Stand-in for the crash protection SDK's StartType: when a plugin starts (at once, or when the
// SDK's uncaught exception handler is registered).
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    IMMEDIATE,
    REGISTER_EXCEPTION
}
